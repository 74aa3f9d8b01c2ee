package de.talnolor.ticketing

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout

import app.theme.DrawerToggle

/**
 * Supplies the drawer's toggle and width to the activity that shows the drawer.
 */
interface EosDrawerToggleProvider {
    fun getActionBarDrawerToggle(context: Activity, drawerLayout: DrawerLayout): DrawerToggle

    fun getDrawerWidth(context: Activity): Int
}
