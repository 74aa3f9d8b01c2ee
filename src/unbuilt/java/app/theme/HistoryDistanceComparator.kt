package app.theme

import de.talnolor.data.history.NearbyFavoriteItem
import de.talnolor.positioning.GeoPositioning
import de.talnolor.utils.GeoUtils

/**
 * A comparator that compares nearby favorite items by their distance from the user's current location.
 *
 * @param positioning The provider for the user's current location.
 */
class HistoryDistanceComparator(@JvmField val positioning: GeoPositioning) : BinaryFunction {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val item1 = o as NearbyFavoriteItem
        val item2 = o1 as NearbyFavoriteItem

        // An item with no location or no coordinate gets Int.MAX_VALUE, which places it after
        // every located item.
        val distance1 = item1.data.location?.let { entry ->
            entry.geoPoint?.let { coordinate ->
                GeoUtils.distance(coordinate, positioning.getPoint())
            } ?: Int.MAX_VALUE
        } ?: Int.MAX_VALUE

        val distance2 = item2.data.location?.let { entry ->
            entry.geoPoint?.let { coordinate ->
                GeoUtils.distance(coordinate, positioning.getPoint())
            } ?: Int.MAX_VALUE
        } ?: Int.MAX_VALUE

        // A negative result puts item1 first, so nearer favorites sort before farther ones.
        return distance1 - distance2
    }
}
