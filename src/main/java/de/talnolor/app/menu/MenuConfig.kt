/*
 * Declares the app's menu layouts as NavigationMenuBuilder extensions, each registering navigation
 * actions through action() in the order written. The bottom bar and the home shortcuts use the
 * same three actions, but only the bottom bar pairs each action with a theme config object. The
 * side drawer lists thirteen actions.
 */
package de.talnolor.app.menu

import de.talnolor.app.menu.navigationactions.ConnectionSearch
import de.talnolor.app.menu.navigationactions.Faq
import de.talnolor.app.menu.navigationactions.Info
import de.talnolor.app.menu.navigationactions.LiveMap
import de.talnolor.app.menu.navigationactions.MobilityMap
import de.talnolor.app.menu.navigationactions.News
import de.talnolor.app.menu.navigationactions.Push
import de.talnolor.app.menu.navigationactions.SavedConnections
import de.talnolor.app.menu.navigationactions.Settings
import de.talnolor.app.menu.navigationactions.StationTable
import de.talnolor.app.menu.navigationactions.TrainSearch

import app.theme.ConnectionSearchBottomNavConfig
import app.theme.SettingsBottomNavConfig
import app.theme.StationTableBottomNavConfig

fun NavigationMenuBuilder.bottomNavigation() {
    // Each bottom-bar action gets its own theme config instance, all built with the argument 0.
    action(ConnectionSearch, ConnectionSearchBottomNavConfig(0))
    action(StationTable, StationTableBottomNavConfig(0))
    action(Settings, SettingsBottomNavConfig(0))
}

fun NavigationMenuBuilder.homeModuleShortcuts() {
    action(ConnectionSearch)
    action(StationTable)
    action(Settings)
}

fun NavigationMenuBuilder.sideDrawer() {
    action(ConnectionSearch)
    action(SavedConnections)
    action(StationTable)
    action(TrainSearch)
    action(MobilityMap)
    action(LiveMap)
    action(Push)
    action(News)
    action(OEBBPassengerRights)
    action(OEBBContact)
    action(Settings)
    action(Faq)
    action(Info)
}
