/*
 * Builds and tests locations for the device's position. A current position is marked by type 98,
 * and coordinates are stored as integer degrees times one million.
 */
package de.talnolor.utils

import android.content.Context

import de.talnolor.android.R
import de.talnolor.data.Location
import de.talnolor.positioning.GeoPositioning
import de.talnolor.positioning.ILocationServiceListener
import de.talnolor.positioning.LocationServiceFactory

object LocationUtils {
    /** The location type of the device's current position. */
    const val TYPE_CURRENT_POSITION = 98

    /**
     * The current position, with the coordinates of the last position that the location service
     * knows, or none yet.
     */
    @JvmStatic
    fun createCurrentPosition(context: Context): Location {
        val position = Location(context.getString(R.string.haf_current_position))
        position.type = TYPE_CURRENT_POSITION
        // Coordinates are filled in only through onLocationFound. Errors and timeouts leave them
        // unset, so callers check hasCoordinates.
        LocationServiceFactory.getLocationService(context).getLastLocation(object : ILocationServiceListener {
            override fun onLocationFound(location: GeoPositioning) = setCoordinates(position, location.location)

            override fun onError(error: ILocationServiceListener.ErrorType) = Unit

            override fun onTimeout() = Unit
        })
        return position
    }

    @JvmStatic
    fun isCurrentPosition(location: Location): Boolean = location.type == TYPE_CURRENT_POSITION

    /**
     * A point at exactly 0,0 counts as having no coordinates.
     */
    @JvmStatic
    fun hasCoordinates(location: Location): Boolean = location.x != 0 || location.y != 0

    @JvmStatic
    fun setCoordinates(location: Location, position: android.location.Location) {
        // Longitude 13.405 becomes x = 13405000; toInt truncates toward zero.
        location.x = (position.longitude * 1E6).toInt()
        location.y = (position.latitude * 1E6).toInt()
    }
}
