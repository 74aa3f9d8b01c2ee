package app.common.data.request.station;

import android.content.Context;

import java.util.List;

import de.talnolor.data.Location;
import de.talnolor.data.request.ServerException;
import de.talnolor.data.request.TimetableClient;

/**
 * Runs station searches through the timetable client. execute blocks: call it off the main thread.
 */
public final class StationRequestFactory {
    /** How far a nearby search reaches, in metres. */
    public static final int NEARBY_RADIUS = 2000;

    private StationRequestFactory() {
    }

    public static StationRequestFactory create(Context context) {
        return new StationRequestFactory();
    }

    public List<Location> execute(StationRequest request) throws ServerException {
        if (request.nearby) {
            return TimetableClient.nearbyStations(request.location.getX(), request.location.getY(), NEARBY_RADIUS);
        }
        return TimetableClient.searchLocations(request.location.getName());
    }
}
