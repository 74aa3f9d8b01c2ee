package de.talnolor.android;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import java.util.Arrays;

import app.theme.LocationSerializer;
import app.theme.WidgetDataStorage;
import app.theme.WidgetStorageManager;
import de.talnolor.data.Location;
import de.talnolor.widget.services.WidgetService;

/**
 * The provider of the app's station-table and connection widgets, one receiver for each (the
 * nested classes). It keeps each widget's configuration: its type and its station, or its start
 * and target.
 */
public class TalnolorWidgetProvider extends AppWidgetProvider {
    public static final String STATIONTABLE = "STATIONTABLE";
    public static final String CONNECTION = "CONNECTION";

    /** The station-table widget's receiver. */
    public static class StationTable extends TalnolorWidgetProvider {
    }

    /** The connection widget's receiver. */
    public static class Connection extends TalnolorWidgetProvider {
    }

    /** Every widget id of both widgets. */
    public static int[] getTalnolorWidgetIds(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] stationTables = manager.getAppWidgetIds(new ComponentName(context, StationTable.class));
        int[] connections = manager.getAppWidgetIds(new ComponentName(context, Connection.class));
        int[] ids = Arrays.copyOf(stationTables, stationTables.length + connections.length);
        System.arraycopy(connections, 0, ids, stationTables.length, connections.length);
        return ids;
    }

    /** Where the widgets' configurations are kept. */
    public static WidgetDataStorage getConfiguration(Context context) {
        WidgetStorageManager.init(context.getApplicationContext());
        return WidgetStorageManager.getStorage("widget.talnolor.configuration");
    }

    /** Stores a widget's type and its places: a station, or a start and a target. */
    public static void configure(Context context, int appWidgetId, String type, Location... places) {
        WidgetDataStorage configuration = getConfiguration(context);
        configuration.put("type." + appWidgetId, type);
        for (int i = 0; i < places.length; i++) {
            configuration.put("place" + i + "." + appWidgetId, LocationSerializer.serialize(places[i], false));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetService.Companion.schedule(context, appWidgetIds, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        WidgetDataStorage configuration = getConfiguration(context);
        for (int id : appWidgetIds) {
            configuration.remove("type." + id);
            configuration.remove("place0." + id);
            configuration.remove("place1." + id);
        }
    }
}
