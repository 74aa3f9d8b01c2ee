package app.theme;

import java.io.Serializable;

import de.talnolor.data.Location;

/**
 * A request for a station's departures, with a product filter (a product mask; 0 means all).
 */
public class StationBoardRequest implements Serializable {
    public final Location station;
    public final int filter;

    public StationBoardRequest(Location station, int filter) {
        this.station = station;
        this.filter = filter;
    }
}
