package de.talnolor.app.menu

import app.theme.BottomNavConfig

/**
 * Collects the actions of a menu in order; the drawer shows no bottom navigation, so configs are
 * not kept.
 */
class NavigationMenuBuilder {
    val actions = mutableListOf<NavigationAction>()

    fun action(action: NavigationAction) {
        actions.add(action)
    }

    fun action(action: NavigationAction, config: BottomNavConfig) {
        action(action)
    }
}
