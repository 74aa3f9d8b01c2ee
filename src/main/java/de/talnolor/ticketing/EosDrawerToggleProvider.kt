package de.talnolor.ticketing

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Supplies the drawer's toggle and width to the activity that shows the drawer.
 */
interface EosDrawerToggleProvider {
    fun getActionBarDrawerToggle(context: Activity, drawerLayout: DrawerLayout): ActionBarDrawerToggle

    fun getDrawerWidth(context: Activity): Int
}
