/*
 * Defines the drawer's navigation actions as singletons, each built from an id, a title string, an
 * icon and a key. Only ConnectionSearch and StationTable override execute: each casts the activity
 * to TalnolorApp, shows a screen through its navigation and returns true. The other objects rely
 * on NavigationAction's own execute.
 */
package de.talnolor.app.menu.navigationactions

import android.app.Activity

import app.theme.DialRequestScreen
import app.theme.StationBoardScreen

import de.talnolor.android.R
import de.talnolor.app.menu.NavigationAction
import de.talnolor.main.TalnolorApp

/** The connection search: the dial screen. */
object ConnectionSearch : NavigationAction("connectionsearch", R.string.haf_nav_title_connectionsearch, R.drawable.haf_nav_connectionsearch, "CONNECTION_SEARCH") {
    /**
     * The activity must be a TalnolorApp, or the cast throws ClassCastException. Each call builds
     * a new dial screen, so a second tap shows a fresh instance.
     */
    override fun execute(activity: Activity): Boolean {
        (activity as TalnolorApp).navigation.showScreen(DialRequestScreen(), 0)
        return true
    }
}

/** The station table: the station board, which asks for its station. */
object StationTable : NavigationAction("stationtable", R.string.haf_nav_title_stationtable, R.drawable.haf_nav_stationtable, "STATIONTABLE") {
    /**
     * Passing null gives the board no station to start from. It has the same cast requirement as
     * ConnectionSearch.
     */
    override fun execute(activity: Activity): Boolean {
        (activity as TalnolorApp).navigation.showScreen(StationBoardScreen.newInstance(null), 0)
        return true
    }
}

// The screens of the actions below are not in this program.
object SavedConnections : NavigationAction("savedconnections", R.string.haf_nav_title_savedconnections, R.drawable.haf_nav_savedconnections, "SAVED_CONNECTIONS")
object TrainSearch : NavigationAction("trainsearch", R.string.haf_nav_title_trainsearch, R.drawable.haf_nav_trainsearch, "TRAIN_SEARCH")
object MobilityMap : NavigationAction("mobilitymap", R.string.haf_nav_title_mobilitymap, R.drawable.haf_nav_mobilitymap, "MOBILITY_MAP")
object LiveMap : NavigationAction("livemap", R.string.haf_nav_title_livemap, R.drawable.haf_nav_livemap, "LIVE_MAP")
object Push : NavigationAction("push", R.string.haf_nav_title_push, R.drawable.haf_nav_push, "PUSH")
object News : NavigationAction("news", R.string.haf_nav_title_news, R.drawable.haf_nav_news, "NEWS")
object Settings : NavigationAction("settings", R.string.haf_nav_title_settings, R.drawable.haf_nav_settings, "SETTINGS")
object Faq : NavigationAction("faq", R.string.haf_nav_title_faq, R.drawable.haf_nav_faq, "FAQ")
object Info : NavigationAction("info", R.string.haf_nav_title_info, R.drawable.haf_nav_info, "INFO")
