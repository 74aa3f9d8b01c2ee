package app.common.data;

import de.talnolor.data.Location;

/**
 * A train of a line, as it passes a station.
 */
public class Journey {
    private final String name;
    private final int productMask;
    private final String direction;
    private final Location station;

    public Journey(String name, int productMask, String direction, Location station) {
        this.name = name;
        this.productMask = productMask;
        this.direction = direction;
        this.station = station;
    }

    public String getName() {
        return name;
    }

    public int getProductMask() {
        return productMask;
    }

    /** The line's last stop. */
    public String getDirection() {
        return direction;
    }

    /** The station that it leaves. */
    public Location getStation() {
        return station;
    }
}
