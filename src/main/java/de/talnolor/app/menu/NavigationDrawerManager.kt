package de.talnolor.app.menu

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

class NavigationDrawerManager {
    /** The drawer's toggle in the main activity's action bar. */
    class MyDrawerToggle(activity: Activity, drawerLayout: DrawerLayout, openDescription: Int, closeDescription: Int) :
        ActionBarDrawerToggle(activity, drawerLayout, openDescription, closeDescription)
}
