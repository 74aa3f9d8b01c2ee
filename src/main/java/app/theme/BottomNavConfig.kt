package app.theme

/**
 * How an action shows in the bottom navigation: its badge count.
 */
open class BottomNavConfig(val badgeCount: Int)

class ConnectionSearchBottomNavConfig(badgeCount: Int) : BottomNavConfig(badgeCount)

class StationTableBottomNavConfig(badgeCount: Int) : BottomNavConfig(badgeCount)

class SettingsBottomNavConfig(badgeCount: Int) : BottomNavConfig(badgeCount)
