package de.talnolor.tracking;

import android.util.Log;

/**
 * Stand-in for the app's usage tracking, an outside service that is not rebuilt here: it only
 * logs each event.
 */
public final class Webbug {
    private Webbug() {
    }

    public static void trackEvent(String event) {
        Log.i("Webbug", event);
    }
}
