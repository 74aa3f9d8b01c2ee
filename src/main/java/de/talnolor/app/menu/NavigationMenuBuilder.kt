package de.talnolor.app.menu

import app.theme.BottomNavConfig

/**
 * Collects the actions of a menu in order, each with its bottom-navigation config where it has one.
 */
class NavigationMenuBuilder {
    val actions = mutableListOf<NavigationAction>()
    val bottomNavConfigs = mutableMapOf<NavigationAction, BottomNavConfig>()

    fun action(action: NavigationAction) {
        actions.add(action)
    }

    fun action(action: NavigationAction, config: BottomNavConfig) {
        action(action)
        bottomNavConfigs[action] = config
    }
}
