package de.talnolor.data.history;

import app.theme.LocationSerializer;
import app.theme.StationBoardRequest;
import app.theme.WidgetStorageManager;

/**
 * The requests that the user made, newest last: each station board request is kept under its
 * station's name, with the time it was last made.
 */
public final class History {
    private History() {
    }

    public static void add(StationBoardRequest request) {
        WidgetStorageManager.getStorage("history").put("stboard." + request.station.getName(),
                System.currentTimeMillis() + " " + LocationSerializer.serialize(request.station, false));
    }
}
