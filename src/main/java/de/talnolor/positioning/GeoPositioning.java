package de.talnolor.positioning;

import android.location.Location;

/**
 * A position that the location service found.
 */
public class GeoPositioning {
    private final Location location;

    public GeoPositioning(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
