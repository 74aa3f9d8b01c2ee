/*
 * Keeps each nearby departures widget's data in two places. Small values go as strings into the
 * WidgetDataStorage named STORAGE, keyed per widget id. The shown station's departures go into a
 * private file per widget. Locations inside are nested as the JSON text that LocationSerializer
 * writes and LocationParser reads. Readers turn missing or unreadable data into null, 0 or an
 * empty list instead of throwing, and refresh deletes data so the next read finds none.
 */
package app.theme;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.common.data.Departure;
import app.common.data.DepartureList;
import app.common.data.Journey;
import de.talnolor.data.Location;

/**
 * The stored data of the nearby departures widgets: for each widget, the nearby stations, the shown
 * station's index and departures (in a file), the product filter, and the station board request of
 * the shown station.
 */
public class NearbyStationDataManager {
    public static final String STORAGE = "widget.nearbydepartures.datastorage";

    public final WidgetDataStorage widgetData;
    private final Context context;

    public NearbyStationDataManager(Context context) {
        this.context = context;
        // The storage manager is initialised with the application context before the storage is
        // looked up from it.
        WidgetStorageManager.init(context.getApplicationContext());
        widgetData = WidgetStorageManager.getStorage(STORAGE);
    }

    /** The file that holds the departures of the widget's shown station. */
    public static String getFileName(int appWidgetId) {
        return "widget.nearbydepartures.departures." + appWidgetId + ".json";
    }

    /** Marks the loaded data as stale: the departures always, the nearby stations too unless departuresOnly. */
    public void refresh(int[] appWidgetIds, boolean departuresOnly) {
        if (appWidgetIds == null) {
            return;
        }
        // Each id loses its departures file and station board request, so getDepartures returns an
        // empty list and getRequest returns null until they are stored again.
        for (int id : appWidgetIds) {
            context.deleteFile(getFileName(id));
            widgetData.remove("widget.nearbydepartures.stationtable.rp." + id);
            if (!departuresOnly) {
                widgetData.remove(WidgetKeys.forWidget(id, "widget.nearbydepartures.stations."));
            }
        }
    }

    public int getCurrentPosition(int appWidgetId) {
        return parse(widgetData.get(WidgetKeys.forWidget(appWidgetId, "widget.nearbydepartures.currentpos.")));
    }

    public int getFilter(int appWidgetId) {
        return parse(widgetData.get(WidgetKeys.forWidget(appWidgetId, "widget.nearbydepartures.filter")));
    }

    /**
     * A missing value arrives here as null, which parseInt rejects like any non-number, so both
     * read as 0.
     */
    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The stored nearby stations, nearest first; null when none are stored. */
    public List<Location> getStations(int appWidgetId) {
        String stored = widgetData.get(WidgetKeys.forWidget(appWidgetId, "widget.nearbydepartures.stations."));
        if (stored == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(stored);
            List<Location> stations = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Each element is itself a JSON string from LocationSerializer, parsed into its
                // own Location.
                stations.add(LocationParser.parse(array.getString(i)));
            }
            return stations;
        } catch (JSONException e) {
            // Malformed text reads as null, the same as nothing stored.
            return null;
        }
    }

    public void setStations(int appWidgetId, List<Location> stations) {
        JSONArray array = new JSONArray();
        for (Location station : stations) {
            // Stations keep their distance here, unlike the station of a request or of the
            // departures file.
            array.put(LocationSerializer.serialize(station, true));
        }
        widgetData.put(WidgetKeys.forWidget(appWidgetId, "widget.nearbydepartures.stations."), array.toString());
    }

    /** The station board request of the shown station; null before one is shown. */
    public StationBoardRequest getRequest(int appWidgetId) {
        String stored = widgetData.get("widget.nearbydepartures.stationtable.rp." + appWidgetId);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            // The station was written without a distance, so it comes back with distance 0.
            return new StationBoardRequest(LocationParser.parse(json.getString("station")), json.getInt("filter"));
        } catch (JSONException e) {
            return null;
        }
    }

    public void setRequest(int appWidgetId, StationBoardRequest request) {
        try {
            widgetData.put("widget.nearbydepartures.stationtable.rp." + appWidgetId, new JSONObject()
                    .put("station", LocationSerializer.serialize(request.station, false))
                    .put("filter", request.filter).toString());
        } catch (JSONException e) {
            // JSONObject.put declares a checked exception; it is rethrown unchecked so callers
            // need no handler.
            throw new IllegalStateException(e);
        }
    }

    /** The stored departures of the shown station, or an empty list. */
    public DepartureList getDepartures(int appWidgetId) {
        DepartureList departures = new DepartureList();
        try (InputStream in = context.openFileInput(getFileName(appWidgetId))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the file in chunks of up to 4096 bytes until read reports no more.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject stored = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
            Location station = LocationParser.parse(stored.getString("station"));
            JSONArray array = stored.getJSONArray("departures");
            for (int i = 0; i < array.length(); i++) {
                JSONObject d = array.getJSONObject(i);
                // Every departure shares the one station stored at the top of the file.
                departures.add(new Departure(d.getString("time"), d.getString("platform"),
                        new Journey(d.getString("line"), d.getInt("product"), d.getString("direction"), station)));
            }
        } catch (IOException | JSONException e) {
            // Nothing stored yet: no departures.
        }
        // A missing file or bad JSON ends the reading quietly. Departures read before a failure
        // stay in the list, so the result may be partial.
        return departures;
    }

    public void setDepartures(int appWidgetId, Location station, DepartureList departures) {
        try (OutputStream out = context.openFileOutput(getFileName(appWidgetId), Context.MODE_PRIVATE)) {
            JSONArray array = new JSONArray();
            for (Departure d : departures) {
                array.put(new JSONObject().put("time", d.getTime()).put("platform", d.getPlatform())
                        .put("line", d.getName()).put("product", d.getJourney().getProductMask())
                        .put("direction", d.getJourney().getDirection()));
            }
            // The station goes in as JSON text, which getDepartures parses again with
            // LocationParser.
            out.write(new JSONObject().put("station", LocationSerializer.serialize(station, false))
                    .put("departures", array).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // The stream is already closed when this runs, and deleting the file keeps
            // getDepartures from reading a half-written one.
            context.deleteFile(getFileName(appWidgetId));
        }
    }
}
