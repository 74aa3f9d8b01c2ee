package app.theme;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import de.talnolor.widget.nearbydepartures.R;

/**
 * The loaded data of nearby departures widgets, as a whole.
 */
public final class NearbyStationWidgetData {
    private NearbyStationWidgetData() {
    }

    /** Forgets the widgets' loaded stations and departures, so they load anew. */
    public static void clear(Context context, int[] appWidgetIds) {
        new NearbyStationDataManager(context).refresh(appWidgetIds, false);
    }

    /** Shows the widgets as loading until the service draws them again. */
    public static void reset(Context context, int[] appWidgetIds) {
        if (appWidgetIds == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.haf_widget_nearbydepartures);
        views.setViewVisibility(R.id.widget_nearbydepartures_progress, View.VISIBLE);
        AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetIds, views);
    }
}
