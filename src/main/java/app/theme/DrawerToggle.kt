package app.theme

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The action bar's drawer toggle: appcompat's ActionBarDrawerToggle.
 */
open class DrawerToggle(activity: Activity, drawerLayout: DrawerLayout, openDescription: Int, closeDescription: Int) :
    ActionBarDrawerToggle(activity, drawerLayout, openDescription, closeDescription)
