package app.common.data.request.departure;

import app.common.data.RequestOptions;
import de.talnolor.data.Location;

/**
 * What a departure request asks for: the station, the options, whether departures (true) or
 * arrivals, and whether every product is included regardless of the options.
 */
public class DepartureRequestParams {
    public final Location station;
    public final RequestOptions options;
    public final boolean departures;
    public boolean includeAll;

    public DepartureRequestParams(Location station, RequestOptions options, boolean departures) {
        this.station = station;
        this.options = options;
        this.departures = departures;
    }
}
