/*
 * Runs as queued background work and handles each widget id in turn. It loads the nearby stations,
 * reusing the stored ones unless the refresh mode asks for new ones, and fetches the selected
 * station's departures. Both are stored in NearbyStationDataManager, and RemoteViews are built
 * from them. The result list is filled by GroupedDepartureListService through a remote adapter.
 * Each button sends a broadcast to NearbyDeparturesWidgetReceiver with the widget id and the next
 * index or filter.
 */
package de.talnolor.widget.services;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import java.util.Calendar;
import java.util.List;

import app.common.data.DepartureList;
import app.theme.NearbyStationDataManager;
import app.theme.StationBoardRequest;
import de.talnolor.data.Location;
import de.talnolor.data.request.ServerException;
import de.talnolor.data.request.TimetableClient;
import de.talnolor.utils.LocationUtils;
import de.talnolor.widget.nearbydepartures.R;
import de.talnolor.widget.utils.RefreshMode;

/**
 * Loads and draws the nearby departures widgets given in the work's intent (all of them when none
 * is given): the stations near the position, nearest first, and the departures of the widget's
 * current station with its filter; its buttons send their actions to the receiver.
 */
public class NearbyDeparturesWidgetService extends JobIntentService {
    private static final int JOB_ID = 2346;
    /** The product filters that the filter button steps through: all, then each product. */
    private static final int[] FILTERS = {0, 7, 16, 128, 256, 32};

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, NearbyDeparturesWidgetService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        // Without ids in the intent, every placed widget of this receiver is updated.
        int[] ids = intent.getIntArrayExtra("widget.nearbystations.id");
        if (ids == null) {
            ids = manager.getAppWidgetIds(new ComponentName(this, NearbyDeparturesWidgetReceiver.class));
        }
        // An unknown or missing mode comes back null, which is not ONLINE_REFRESH_STATIONTABLE, so
        // the stations are loaded again.
        RefreshMode mode = RefreshMode.fromValue(intent.getStringExtra("widget.nearbydepartures.refreshmode"));
        NearbyStationDataManager data = new NearbyStationDataManager(this);
        for (int id : ids) {
            RemoteViews views = new RemoteViews(getPackageName(), R.layout.haf_widget_nearbydepartures);
            // The views are built anew for each widget, so the progress indicator is hidden and
            // the refresh button wired before loading can fail.
            views.setViewVisibility(R.id.widget_nearbydepartures_progress, View.GONE);
            // Refresh works in the error states too, so the user can retry once there is a position.
            views.setOnClickPendingIntent(R.id.widget_nearbydepartures_refresh, broadcast(id, 2,
                    new Intent("widget.nearbydepartures.refresh.manual")
                            .putExtra("widget.nearbydepartures.refreshmode", RefreshMode.ONLINE_REFRESH_ALL.toString())));
            try {
                // A ServerException skips drawing and shows its message in the station text; the
                // update is still sent.
                draw(id, load(id, data, mode != RefreshMode.ONLINE_REFRESH_STATIONTABLE), data, views);
            } catch (ServerException e) {
                views.setTextViewText(R.id.widget_nearbydepartures_station, e.getMessage());
            }
            manager.updateAppWidget(id, views);
            // Makes the result list's remote adapter fetch its data again after each update.
            manager.notifyAppWidgetViewDataChanged(id, R.id.widget_nearbydepartures_result_list);
        }
    }

    /** The nearby stations, loaded anew when asked for or missing; null without a position. */
    private List<Location> load(int id, NearbyStationDataManager data, boolean reloadStations) throws ServerException {
        List<Location> stations = data.getStations(id);
        // A null stored list means nothing has been loaded for this widget yet.
        if (reloadStations || stations == null) {
            Location position = LocationUtils.createCurrentPosition(this);
            if (!LocationUtils.hasCoordinates(position)) {
                // null means there is no position, as distinct from an empty list, which means no
                // stations nearby.
                return null;
            }
            stations = TimetableClient.nearbyStations(position.getX(), position.getY(), 2000);
            data.setStations(id, stations);
        }
        if (!stations.isEmpty()) {
            // The stored index is clamped to the list, because a reloaded list can be shorter:
            // index 5 with 3 stations picks index 2.
            Location station = stations.get(Math.min(data.getCurrentPosition(id), stations.size() - 1));
            int filter = data.getFilter(id);
            DepartureList departures = TimetableClient.departures(station, Calendar.getInstance(), filter, 20);
            data.setDepartures(id, station, departures);
            data.setRequest(id, new StationBoardRequest(station, filter));
        }
        return stations;
    }

    private void draw(int id, List<Location> stations, NearbyStationDataManager data, RemoteViews views) {
        if (stations == null || stations.isEmpty()) {
            views.setTextViewText(R.id.widget_nearbydepartures_station,
                    getString(stations == null ? R.string.haf_widget_no_position : R.string.haf_widget_no_stations));
            return;
        }
        // Clamped the same way as in load, so the name shown matches the station whose departures
        // were fetched.
        int index = Math.min(data.getCurrentPosition(id), stations.size() - 1);
        int filter = data.getFilter(id);
        views.setTextViewText(R.id.widget_nearbydepartures_station, stations.get(index).getName());
        views.setTextViewText(R.id.widget_nearbydepartures_filter,
                getResources().getStringArray(R.array.haf_widget_filter_names)[filterIndex(filter)]);
        // Adding the size before subtracting keeps the remainder non-negative: index 0 of 4
        // stations gives (0 + 3) % 4 = 3.
        views.setOnClickPendingIntent(R.id.widget_nearbydepartures_previous, broadcast(id, 0,
                new Intent("widget.nearbydepartures.scrollprevious")
                        .putExtra("widget.nearbystations.nextidx", (index + stations.size() - 1) % stations.size())));
        // Wraps to the first station: index 3 of 4 gives 0.
        views.setOnClickPendingIntent(R.id.widget_nearbydepartures_next, broadcast(id, 1,
                new Intent("widget.nearbydepartures.scrollnext")
                        .putExtra("widget.nearbystations.nextidx", (index + 1) % stations.size())));
        // Steps to the next filter and wraps: from the last entry, index 5, it goes back to
        // FILTERS[0].
        views.setOnClickPendingIntent(R.id.widget_nearbydepartures_filter, broadcast(id, 3,
                new Intent("widget.nearbydepartures.filter")
                        .putExtra("widget.nearbydepartures.filter", FILTERS[(filterIndex(filter) + 1) % FILTERS.length])));
        views.setOnClickPendingIntent(R.id.widget_nearbydepartures_station, broadcast(id, 4,
                new Intent("widget.nearbydepartures.open.stationtable")));

        Intent list = new Intent(this, GroupedDepartureListService.class).putExtra("appWidgetId", id);
        // The intent's own URI becomes its data, so intents for different widget ids do not
        // compare equal and each widget gets its own adapter.
        list.setData(Uri.parse(list.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.widget_nearbydepartures_result_list, list);
        views.setEmptyView(R.id.widget_nearbydepartures_result_list, R.id.widget_nearbydepartures_empty);
    }

    private static int filterIndex(int filter) {
        for (int i = 0; i < FILTERS.length; i++) {
            if (FILTERS[i] == filter) {
                return i;
            }
        }
        return 0;
    }

    /** The explicit broadcast of a widget's button to the receiver. */
    private PendingIntent broadcast(int id, int button, Intent intent) {
        intent.setClass(this, NearbyDeparturesWidgetReceiver.class).putExtra("widget.nearbystations.id", id);
        // Request code id·8 + button keeps each widget's buttons apart, since buttons 0 to 4 fit
        // under 8: widget 3's filter button uses 27. FLAG_UPDATE_CURRENT gives an existing pending
        // intent this intent's extras.
        return PendingIntent.getBroadcast(this, id * 8 + button, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
