/*
 * Feeds the rows of one nearby-departures widget. onDataSetChanged loads the stored departures and
 * rebuilds groups. getCount and getViewAt read only that list, so the rows show the last refresh.
 */
package app.theme;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.data.Departure;
import de.talnolor.widget.nearbydepartures.R;

/**
 * The rows of one nearby departures widget: the stored departures grouped by line and direction,
 * in the order of their first departure, each row with its times.
 */
public class WidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private final Context context;
    private final int appWidgetId;
    /**
     * Each inner list is one line and direction and is never empty.
     */
    private final List<List<Departure>> groups = new ArrayList<>();

    public WidgetRemoteViewsFactory(Context context, int appWidgetId) {
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // LinkedHashMap keeps first-seen order: departures A to X, B to Y, then A to X again give
        // the rows A to X, then B to Y.
        Map<String, List<Departure>> byLine = new LinkedHashMap<>();
        for (Departure departure : new NearbyStationDataManager(context).getDepartures(appWidgetId)) {
            // The newline keeps name and direction apart in the key, so one line running to two
            // directions makes two rows.
            String key = departure.getName() + "\n" + departure.getJourney().getDirection();
            if (!byLine.containsKey(key)) {
                byLine.put(key, new ArrayList<>());
            }
            byLine.get(key).add(departure);
        }
        groups.clear();
        groups.addAll(byLine.values());
    }

    @Override
    public void onDestroy() {
        groups.clear();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        List<Departure> group = groups.get(position);
        StringBuilder times = new StringBuilder();
        for (Departure departure : group) {
            // Two spaces go between times and none before the first, e.g. 10:00 and 10:05 give
            // "10:00  10:05".
            times.append(times.length() > 0 ? "  " : "").append(departure.getTime());
        }
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.haf_widget_nearbydepartures_row);
        // The line and direction come from the group's first departure; every departure in the
        // group shares them.
        row.setTextViewText(R.id.widget_nearbydepartures_row_line, group.get(0).getName());
        row.setTextViewText(R.id.widget_nearbydepartures_row_direction, group.get(0).getJourney().getDirection());
        row.setTextViewText(R.id.widget_nearbydepartures_row_times, times);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the widget host use its default loading row.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when a refresh reorders the groups.
        return false;
    }
}
