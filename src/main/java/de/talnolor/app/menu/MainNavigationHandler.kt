package de.talnolor.app.menu

import android.app.Activity
import android.content.Context

/**
 * Runs the navigation action with a tag. The actions whose screens are not in this program open
 * nothing; one that opens its screen becomes the selected entry.
 */
class MainNavigationHandler(private val activity: Activity) {
    fun performNavigation(context: Context, tag: String) {
        val action = NavigationMenuBuilder().apply { sideDrawer() }.actions.firstOrNull { it.tag == tag } ?: return
        if (action.execute(activity)) {
            TalnolorMenuProvider.selectedTag.value = tag
        }
    }
}
