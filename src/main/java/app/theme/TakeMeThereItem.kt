package app.theme

import android.graphics.Bitmap

import de.talnolor.data.Location

/**
 * A favourite place: its store id, numeric id (-1 before one is assigned), location, position in
 * the list (-1 when unknown) and icon, given as a bitmap, a name or a key.
 */
class TakeMeThereItem {
    var id: String = ""
    var storedId: Int = -1
    var location: Location? = null
    var position: Int = -1
    var icon: Bitmap? = null
    var iconName: String? = null
    var iconKey: String? = null
}

/**
 * Orders favourites by position, those without one last, then by numeric id.
 */
class TakeMeThereItemComparator : Comparator<TakeMeThereItem> {
    override fun compare(first: TakeMeThereItem, second: TakeMeThereItem): Int =
        compareValuesBy(first, second, { if (it.position < 0) Int.MAX_VALUE else it.position }, { it.storedId })
}
