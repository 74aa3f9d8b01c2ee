package app.common.data.request.departure;

import java.util.Calendar;

import app.common.data.RequestOptions;
import de.talnolor.data.Location;

/**
 * What a departure request asks for: the station, the options, whether departures (true) or
 * arrivals, whether every product is included regardless of the options, and from when (now
 * unless set).
 */
public class DepartureRequestParams {
    public final Location station;
    public final RequestOptions options;
    public final boolean departures;
    public boolean includeAll;
    public Calendar time = Calendar.getInstance();

    public DepartureRequestParams(Location station, RequestOptions options, boolean departures) {
        this.station = station;
        this.options = options;
        this.departures = departures;
    }
}
