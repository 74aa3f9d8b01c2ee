/*
 * Checks the location permissions against the context at call time, so the answer follows later
 * grants and revocations.
 */
package de.talnolor.app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells whether the app holds the location permissions.
 */
class LocationPermissionChecker(private val context: Context) {
    /**
     * True only when both fine and coarse location are granted. Either one alone gives false.
     */
    fun areAllPermissionsGranted(): Boolean = PERMISSIONS.all {
        context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }

    enum class State {
        GRANTED,
        DENIED
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
