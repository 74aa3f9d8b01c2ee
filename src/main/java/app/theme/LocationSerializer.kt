/*
 * Converts locations to and from JSON text so they can be stored as strings. A null location maps
 * to null both ways, and parse reads the keys that serialize writes.
 */
package app.theme

import org.json.JSONObject

import de.talnolor.data.Location

/**
 * Writes a location as JSON; the distance is written only when asked for.
 */
object LocationSerializer {
    @JvmStatic
    fun serialize(location: Location?, withDistance: Boolean): String? {
        if (location == null) return null
        val json = JSONObject()
            .put("name", location.name)
            .put("type", location.type)
            .put("x", location.x)
            .put("y", location.y)
            .put("products", location.productMask)
            .put("number", location.stationNumber)
        if (withDistance) json.put("distance", location.distance)
        return json.toString()
    }
}

/**
 * Reads a location that [LocationSerializer] wrote.
 */
object LocationParser {
    @JvmStatic
    fun parse(json: String?): Location? {
        if (json == null) return null
        val values = JSONObject(json)
        // optString and optInt never throw on a missing key: they give an empty name or 0.
        return Location(values.optString("name")).apply {
            type = values.optInt("type")
            x = values.optInt("x")
            y = values.optInt("y")
            productMask = values.optInt("products")
            stationNumber = values.optInt("number")
            // The key is absent, and so reads as 0, whenever the text was written with
            // withDistance false.
            distance = values.optInt("distance")
        }
    }
}
