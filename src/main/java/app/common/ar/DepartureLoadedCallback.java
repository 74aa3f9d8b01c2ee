package app.common.ar;

import java.util.concurrent.CountDownLatch;

import app.common.data.DepartureList;
import app.common.data.request.departure.DepartureRequest;
import de.talnolor.ar.ARActivity;
import de.talnolor.data.request.ServerException;

/**
 * Stores loaded departures in the activity's departures field, where DepartureTask reads them, or
 * marks the load as failed through the cancel flag; either way it releases the waiting task.
 */
public class DepartureLoadedCallback implements DepartureRequest.Callback {
    private final ARActivity activity;
    private final ARActivity.CancelFlag flag;
    private final CountDownLatch latch;

    public DepartureLoadedCallback(ARActivity activity, ARActivity.CancelFlag flag, CountDownLatch latch) {
        this.activity = activity;
        this.flag = flag;
        this.latch = latch;
    }

    @Override
    public void onLoaded(DepartureList departures) {
        activity.departures = departures;
        latch.countDown();
    }

    @Override
    public void onError(ServerException error) {
        flag.cancelled = true;
        latch.countDown();
    }
}
