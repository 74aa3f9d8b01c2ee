package de.talnolor.utils

import android.app.Activity

import de.talnolor.app.permission.LocationPermissionChecker

object ClientInfoUtils {
    /**
     * Acts on the information that the server keeps for this client, given the state of the
     * location permission. The timetable server here keeps none, so there is nothing to act on.
     */
    @JvmStatic
    fun evaluateServersideClientInfo(activity: Activity, permissionState: LocationPermissionChecker.State) = Unit
}
