/*
 * Tracks location requests, each mapped to the one LocationListener registered for it on every
 * enabled provider. bind hands out numbered bindings, and releasing the last one removes all
 * listeners; requestLocation itself does not check bindings. The map and the binding set are
 * guarded by the instance lock. Fixes and errors reach listeners on the main thread, and the
 * newest delivered fix is kept for getLastLocation.
 */
package de.talnolor.positioning;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.talnolor.positioning.request.LocationServiceRequest;
import de.talnolor.utils.AppUtils;

/**
 * Finds the device's position through Android's LocationManager. Users bind to it while they need
 * it; when the last binding is released, every running request ends.
 */
public class LocationService {
    final Context context;
    private final LocationManager manager;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Set<Integer> bindings = new HashSet<>();
    private final Map<LocationServiceRequest, LocationListener> requests = new HashMap<>();
    private int lastBindId;
    private Location lastLocation;

    LocationService(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Ids start at 1 and only increase, so each bind gets an id not handed out before.
     */
    public synchronized int bind() {
        bindings.add(++lastBindId);
        return lastBindId;
    }

    public synchronized void release(int bindId) {
        bindings.remove(bindId);
        // This also runs when an unknown id is released and no binding is left.
        if (bindings.isEmpty()) {
            for (LocationListener listener : requests.values()) {
                manager.removeUpdates(listener);
            }
            requests.clear();
        }
    }

    /**
     * Starts position updates for the request, in its interval, on the main thread. Errors reach
     * the listener on the main thread too, after this call has returned.
     */
    public synchronized void requestLocation(final LocationServiceRequest request) {
        // Starting a request again replaces its earlier listener instead of adding a second one.
        cancelRequest(request);
        if (!hasPermission()) {
            // The error is posted, so the listener hears it only after this call has returned and
            // the lock is free.
            mainThread.post(() -> request.getListener().onError(ILocationServiceListener.ErrorType.ERR_NO_PERMISSION));
            return;
        }
        List<String> providers = manager.getProviders(true);
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            mainThread.post(() -> request.getListener().onError(ILocationServiceListener.ErrorType.ERR_NO_PROVIDER));
            return;
        }
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                lastLocation = location;
                request.getListener().onLocationFound(new GeoPositioning(location));
            }
        };
        requests.put(request, listener);
        for (String provider : providers) {
            // One listener serves every provider, with the request's interval and a minimum
            // distance of 0, so fixes from several providers arrive interleaved.
            manager.requestLocationUpdates(provider, request.getInterval(), 0, listener, Looper.getMainLooper());
        }
    }

    public synchronized void cancelRequest(LocationServiceRequest request) {
        LocationListener listener = requests.remove(request);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }

    /** Hands the newest known position to the listener, if there is one. */
    public void getLastLocation(ILocationServiceListener listener) {
        // This method is not synchronized. It compares the last delivered fix with each enabled
        // provider's cached fix by time and keeps the newest. Without permission only the
        // delivered fix counts, and with no fix at all the listener is not called.
        Location best = lastLocation;
        if (hasPermission()) {
            for (String provider : manager.getProviders(true)) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
            }
        }
        if (best != null) {
            listener.onLocationFound(new GeoPositioning(best));
        }
    }

    private boolean hasPermission() {
        // Either fine or coarse location is enough.
        return AppUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || AppUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
