package de.talnolor.app.menu

/**
 * What the navigation menu asks of the activity that shows it.
 */
fun interface MenuActionDelegate {
    fun hideMenu()
}
