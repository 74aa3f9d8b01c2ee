/*
 * Keeps one shared LocationService built on the application context and hands it out; a caller
 * whose application context differs gets a new service that replaces the old one.
 */
package de.talnolor.positioning;

import android.content.Context;

public final class LocationServiceFactory {
    private static LocationService service;

    private LocationServiceFactory() {
    }

    /** The application's one location service. */
    public static synchronized LocationService getLocationService(Context context) {
        if (service == null || service.context != context.getApplicationContext()) {
            service = new LocationService(context.getApplicationContext());
        }
        return service;
    }
}
