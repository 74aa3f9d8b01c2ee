package app.common.ar;

import de.talnolor.ar.ARActivity;
import de.talnolor.positioning.GeoPositioning;
import de.talnolor.positioning.ILocationServiceListener;

/** Hands the last known position to the AR view, so it can start before the first update. */
public class LastLocationCallback implements ILocationServiceListener {
    private final ARActivity activity;

    public LastLocationCallback(ARActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationFound(final GeoPositioning location) {
        activity.runOnUiThread(() -> activity.onLocationUpdate(location.getLocation()));
    }

    @Override
    public void onError(ErrorType error) {
    }

    @Override
    public void onTimeout() {
    }
}
