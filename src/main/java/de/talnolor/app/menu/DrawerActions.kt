package de.talnolor.app.menu

import de.talnolor.android.R

/** Passenger rights: its screen is not in this program. */
object OEBBPassengerRights : NavigationAction("passengerrights", R.string.haf_nav_title_passengerrights, R.drawable.haf_nav_passengerrights, "PASSENGER_RIGHTS")

/** Contact: its screen is not in this program. */
object OEBBContact : NavigationAction("contact", R.string.haf_nav_title_contact, R.drawable.haf_nav_contact, "CONTACT")
