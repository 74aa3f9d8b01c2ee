package de.talnolor.app.menu

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout

import app.theme.DrawerToggle

class NavigationDrawerManager {
    /** The drawer's toggle in the main activity's action bar. */
    class MyDrawerToggle(activity: Activity, drawerLayout: DrawerLayout, openDescription: Int, closeDescription: Int) :
        DrawerToggle(activity, drawerLayout, openDescription, closeDescription)
}
