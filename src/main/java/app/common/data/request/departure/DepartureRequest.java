package app.common.data.request.departure;

import app.common.data.DepartureList;
import de.talnolor.data.request.ServerException;
import de.talnolor.data.request.TimetableClient;

/**
 * Loads the departures of a station from the params' time on through the timetable client; the
 * callback gets them, or the failure, on the request's own thread.
 */
public class DepartureRequest {
    public interface Callback {
        void onLoaded(DepartureList departures);

        void onError(ServerException error);
    }

    private final DepartureRequestParams params;
    private Callback callback;

    public DepartureRequest(DepartureRequestParams params) {
        this.params = params;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        final int products = params.includeAll ? 0 : params.options.products;
        new Thread(() -> {
            try {
                callback.onLoaded(TimetableClient.departures(params.station, params.time, products, 20));
            } catch (ServerException e) {
                callback.onError(e);
            }
        }, "departures").start();
    }
}
