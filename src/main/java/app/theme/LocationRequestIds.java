package app.theme;

import de.talnolor.positioning.GeoPositioning;
import de.talnolor.positioning.ILocationServiceListener;
import de.talnolor.positioning.request.LocationServiceRequest;

/**
 * The location request that the widget search holds while it is shown. Its positions reach no
 * screen: they keep the location service's last position current for the main app.
 */
public final class LocationRequestIds {
    private static final LocationServiceRequest REQUEST = new LocationServiceRequest(new ILocationServiceListener() {
        @Override
        public void onLocationFound(GeoPositioning location) {
        }

        @Override
        public void onError(ErrorType error) {
        }

        @Override
        public void onTimeout() {
        }
    });

    private LocationRequestIds() {
    }

    public static LocationServiceRequest getRequestId() {
        return REQUEST;
    }
}
