/*
 * Feeds the Google map's my-location layer from the app's own location service and adds a device
 * orientation bearing so the marker can rotate. attach stores the map and continues only when
 * map.b() is true and the "MAP_MYLOCATION_CUSTOM_ROTATION" setting (default true) allows it. It
 * then creates the listener, passes this helper to the lifecycle owner and installs the listener
 * at once. On pause, stop removes the listener as the map's location source, and on resume, start
 * installs it again; after release, start no longer installs it. Through the LocationSource
 * activate and deactivate calls, the listener merges location and bearing updates before each
 * push.
 */
package de.talnolor.maps.component.google;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;

import de.talnolor.app.AppConfig;
import de.talnolor.positioning.DeviceOrientationProvider;
import de.talnolor.positioning.LocationEvent;
import de.talnolor.positioning.LocationListener;
import de.talnolor.positioning.LocationService;
import de.talnolor.positioning.LocationServiceFactory;
import de.talnolor.positioning.OrientationProvider;
import de.talnolor.positioning.request.LocationRequest;

import java.util.concurrent.TimeUnit;

public class GoogleMapMyLocationMarkerRotationHelper implements LifecycleObserver {
    /**
     * Both intervals are one second, i.e. 1000 ms; the marker interval is cast to int for the
     * location request.
     */
    private static final long markerUpdateIntervalMillis = TimeUnit.SECONDS.toMillis(1);
    private static final long bearingUpdateIntervalMillis = TimeUnit.SECONDS.toMillis(1);

    private GoogleMap map;

    private MyLocationRotationListener rotationListener;

    /**
     * Written by release, which runs inside the listener's activate, and read by start on later
     * resumes.
     */
    private volatile boolean released;

    /**
     * When the condition fails, no listener exists: start then does nothing, and stop only clears
     * the map's source.
     */
    public void attach(Context context, GoogleMap map, LifecycleOwner lifecycleOwner) {
        this.map = map;
        if (map.b() && AppConfig.getInstance().getBoolean("MAP_MYLOCATION_CUSTOM_ROTATION", true)) {
            rotationListener = new MyLocationRotationListener(context);
            lifecycleOwner.getLifecycle().a(this);

            start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stop() {
        if (map != null) {
            map.setLocationSource((LocationSource) null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void start() {
        // Any failed check skips the install: no listener when attach skipped creating it, no map
        // before attach, or a released helper.
        if (rotationListener != null && map != null && !released) {
            map.setLocationSource(rotationListener);
        }
    }

    // Stops the custom location source for good, e.g. when no orientation sensor is available
    private void release() {
        // The flag is set before stop, so any later start leaves the source removed.
        this.released = true;
        stop();
    }

    private class MyLocationRotationListener implements LocationSource, LocationListener, OrientationProvider.OrientationListener {
        private final Context appContext;
        private LocationService locationSource;
        private LocationRequest locationRequest;
        private DeviceOrientationProvider orientationSensor;
        private LocationSource.OnLocationChangedListener locationCallback;
        private Location lastLocation;
        private float lastBearing;

        public MyLocationRotationListener(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public void activate(LocationSource.OnLocationChangedListener locationCallback) {
            // Each activation creates a fresh service request and orientation provider. If the
            // sensor cannot start, the whole helper is released and the custom source removed from
            // the map.
            this.locationCallback = locationCallback;

            locationSource = LocationServiceFactory.getLocationService(appContext);
            locationRequest = new LocationRequest(this).setInterval((int)markerUpdateIntervalMillis);
            locationSource.requestLocationUpdates(locationRequest);

            orientationSensor = new DeviceOrientationProvider(appContext, this, bearingUpdateIntervalMillis);
            if (!orientationSensor.start()) {
                release();
            }
        }

        @Override
        public void deactivate() {
            // orientationSensor and lastLocation are kept. The next activate replaces the sensor,
            // and an orientation event can then push the old lastLocation again.
            if (orientationSensor != null) {
                orientationSensor.stop();
            }
            if (locationSource != null) {
                locationSource.removeLocationUpdates(locationRequest);
            }
            locationSource = null;
            locationRequest = null;
            locationCallback = null;
        }

        @Override
        public void onLocationFound(LocationEvent locationEvent) {
            // Events without a location are ignored, so the marker keeps the last pushed position.
            if (locationEvent != null && locationEvent.getLocation() != null) {
                this.lastLocation = locationEvent.getLocation();
                pushBearingToMap();
            }
        }

        /**
         * Timeouts and missing locations are ignored as well; nothing is pushed and the last
         * position stays on the map.
         */
        @Override
        public void onTimeout() {

        }

        @Override
        public void onLocationNotFound(LocationListener.NoLocationReason emptyLocationReason) {

        }

        @Override
        public void onOrientationChanged(float bearing, float accuracy) {
            lastBearing = bearing;
            pushBearingToMap();
        }

        // Uses the sensor bearing only if the location itself carries none
        private void pushBearingToMap() {
            // Nothing is pushed until a first location arrives; earlier orientation events only
            // update lastBearing.
            if (lastLocation == null) {
                return;
            }
            // Pushing a copy keeps lastLocation's own bearing unchanged, so later sensor bearings
            // still apply. Example: a location with bearing 0 and a sensor bearing of 90 is pushed
            // with 90. A location with bearing 45 is pushed with 45 whatever the sensor reports.
            Location pushedLocation = new Location(lastLocation);
            if (lastLocation.getBearing() == 0) {
                pushedLocation.setBearing(lastBearing);
            }

            // The callback is null before activate and after deactivate, so pushes outside an
            // active period are dropped.
            if (locationCallback != null) {
                locationCallback.onLocationChanged(pushedLocation);
            }
        }
    }
}
