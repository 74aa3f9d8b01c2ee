/*
 * Adapts a NavigationAction to MoreScreenAction. Tag, title, icon and key are read once at
 * construction, execution is delegated, and hasBadge is always false.
 */
package de.talnolor.app.menu

import android.app.Activity

import de.talnolor.app.menu.navigationactions.MoreScreenAction

abstract class NavigationActionWrapper(private val wrapped: NavigationAction): MoreScreenAction {
    override val tag = wrapped.getTag()
    override val title = wrapped.getTitle()
    override val icon = wrapped.getIcon()
    override val key = wrapped.getKey()
    override val hasBadge: Boolean get() = false
    override fun execute(activity: Activity) = wrapped.execute(activity)
}
