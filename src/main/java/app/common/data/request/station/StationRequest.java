package app.common.data.request.station;

import de.talnolor.data.Location;

/**
 * A station search: the stations near a location when nearby is set, else those whose name
 * contains the location's name. The request type tells the server's search mode; 2 asks for
 * stations.
 */
public class StationRequest {
    public Location location;
    public int requestType;
    public boolean nearby;
}
