package app.theme

import de.talnolor.data.Location

import java.io.Serializable

/**
 * A connection request that a search hit stands for: from its start to its target, either of which
 * may still be missing.
 */
open class LocationSearchResult(@JvmField var start: Location?, @JvmField var target: Location?) : Serializable
