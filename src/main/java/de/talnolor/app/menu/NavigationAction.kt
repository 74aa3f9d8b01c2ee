package de.talnolor.app.menu

import android.app.Activity

/**
 * An action of the app's navigation: its tag, title, icon and key, and what it does.
 */
abstract class NavigationAction(val tag: String, val title: Int, val icon: Int, val key: String) {
    /** Opens the action's screen; false when its screen is not in this program. */
    open fun execute(activity: Activity): Boolean = false
}
