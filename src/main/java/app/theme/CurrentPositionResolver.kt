/*
 * Fills in the coordinates of a location through the location service, and asks for permission
 * first when it is missing. resolve takes the last known position. Only when that leaves no
 * coordinates does it bind the service and request a position. The first fix, error or timeout
 * then cancels the request, releases the binding and calls done. A permission answer passed to
 * onPermissionStateChange either runs resolve again or reports failure.
 */
package app.theme

import android.Manifest
import android.content.Context

import de.talnolor.app.permission.LocationPermissionChecker
import de.talnolor.data.Location
import de.talnolor.main.TalnolorApp
import de.talnolor.positioning.GeoPositioning
import de.talnolor.positioning.ILocationServiceListener
import de.talnolor.positioning.LocationServiceFactory
import de.talnolor.positioning.request.LocationServiceRequest
import de.talnolor.utils.LocationUtils

/**
 * Finds the device's position for a current-position location. Without the location permission it
 * asks for it first; the screen passes the answer to [onPermissionStateChange]. [done] gets whether
 * the location now has coordinates.
 */
class CurrentPositionResolver(
    private val context: Context,
    private val location: Location,
    private val done: (Boolean) -> Unit
) : ILocationServiceListener {
    private val service = LocationServiceFactory.getLocationService(context)
    private val request = LocationServiceRequest(this)
    /**
     * The value stays -1 until bind returns an id.
     */
    private var bindId = -1
    /**
     * This is true only while a request is open, so a callback from getLastLocation sets
     * coordinates but stops nothing.
     */
    private var locating = false

    fun resolve() {
        if (!LocationPermissionChecker(context).areAllPermissionsGranted()) {
            // Only the main activity can ask for permissions, so in any other context this reports
            // failure at once.
            val app = context as? TalnolorApp ?: return done(false)
            app.askPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            return
        }
        // The last known position, if any, arrives at once.
        service.getLastLocation(this)
        if (LocationUtils.hasCoordinates(location)) return done(true)
        locating = true
        bindId = service.bind()
        service.requestLocation(request)
    }

    fun onPermissionStateChange(result: Map<String, Boolean>) {
        // Any granted permission, fine or coarse, is enough to try again.
        if (result.values.any { it }) resolve() else done(false)
    }

    override fun onLocationFound(location: GeoPositioning) {
        LocationUtils.setCoordinates(this.location, location.location)
        if (locating) stop(true)
    }

    override fun onError(error: ILocationServiceListener.ErrorType) {
        if (locating) stop(false)
    }

    override fun onTimeout() {
        if (locating) stop(false)
    }

    private fun stop(found: Boolean) {
        locating = false
        service.cancelRequest(request)
        service.release(bindId)
        done(found)
    }
}
