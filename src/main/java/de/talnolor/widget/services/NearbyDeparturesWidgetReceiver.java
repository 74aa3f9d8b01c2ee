/*
 * Handles the nearby-departures widget's lifecycle callbacks and its custom broadcast actions, and
 * routes them into refreshWidgets, which resets stored widget data and queues
 * NearbyDeparturesWidgetService work. Per-widget state, such as the current station position and
 * the departure filter, and the global install marker live in the shared WidgetDataStorage named
 * widget.nearbydepartures.datastorage. Custom actions carry the widget id in
 * widget.nearbystations.id and an optional refresh mode string. Strong refreshes clear stored
 * widget data first and mark the work as foreground, while the plain refresh action skips both.
 * Webbug receives analytics events for adds, removals, station switches, refreshes and presses.
 */
package de.talnolor.widget.services;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import de.talnolor.data.history.History;
import de.talnolor.model.DefaultRequestHolder;
import de.talnolor.tracking.Webbug;
import de.talnolor.utils.InterappUtils;
import de.talnolor.widget.nearbydepartures.R;
import de.talnolor.widget.utils.RefreshMode;

import app.theme.StationBoardRequest;
import app.theme.ReceiverRegistrar;
import app.theme.NearbyStationDataManager;
import app.theme.NearbyStationWidgetData;
import app.theme.WidgetDataStorage;
import app.theme.WidgetStorageManager;
import app.theme.WidgetKeys;

public class NearbyDeparturesWidgetReceiver extends AppWidgetProvider {
    /**
     * Static, so it lasts for the whole process even though the system creates a new provider
     * instance for each broadcast; the configuration-change registration in onReceive therefore
     * happens at most once per process.
     */
    public static boolean receiverRegistered = false;

    /**
     * appWidgetIds may be null when a broadcast lacked its id extras; it is passed on unchanged to
     * the data helpers and the service intent. The mode travels as its string form, or as null,
     * under widget.nearbydepartures.refreshmode, which onReceive parses back with
     * RefreshMode.fromValue.
     */
    public static void refreshWidgets(Context context, int[] appWidgetIds, RefreshMode mode, boolean strongRefresh) {
        if (strongRefresh) {
            // Only strong refreshes wipe the stored data; reset runs in both cases.
            NearbyStationWidgetData.clear(context, appWidgetIds);
        }
        NearbyStationWidgetData.reset(context, appWidgetIds);

        try {
            Intent intent = new Intent(context, NearbyDeparturesWidgetService.class);
            intent.putExtra("widget.nearbystations.id", appWidgetIds);
            intent.putExtra("widget.nearbydepartures.refreshmode", mode != null ? mode.toString() : null);
            // The foreground flag equals strongRefresh, so the plain refresh action queues
            // non-foreground work.
            intent.putExtra("widget.nearbydepartures.foreground", strongRefresh);
            // Any exception while building or queuing the work is swallowed, so the broadcast
            // callback does not fail; the widgets then keep the state that reset left them in.
            NearbyDeparturesWidgetService.enqueueWork(context, intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // The storage manager is initialised with the application context before any getStorage
        // call; each callback here repeats this instead of relying on an earlier one.
        WidgetStorageManager.init(context.getApplicationContext());
        WidgetDataStorage widgetData = WidgetStorageManager.getStorage("widget.nearbydepartures.datastorage");
        DefaultRequestHolder defaultRequestHolder = DefaultRequestHolder.getInstance();

        // Writes the default filter of DefaultRequestHolder as a string under this widget's filter
        // key, replacing any filter the user chose through the filter action.
        widgetData.put(WidgetKeys.forWidget(appWidgetId, "widget.nearbydepartures.filter"), "" + defaultRequestHolder.defaultFilter);

        refreshWidgets(context, new int[]{appWidgetId}, RefreshMode.ONLINE_REFRESH_ALL, true);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        NearbyStationWidgetData.clear(context, appWidgetIds);
        new NearbyStationDataManager(context).refresh(appWidgetIds, false);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetStorageManager.init(context.getApplicationContext());
        // Setting the marker to "0" lets onEnabled count the next first placement as a new add.
        WidgetStorageManager.getStorage("widget.nearbydepartures.datastorage").put("widget.nearbydepartures.installed", "0");
        Webbug.trackEvent("widget-nearbydepartures-removed");
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetStorageManager.init(context.getApplicationContext());
        WidgetDataStorage widgetData = WidgetStorageManager.getStorage("widget.nearbydepartures.datastorage");
        //Checks whether the prefs had not been set yet. If it is set it would be "1" on all future calls
        if (!"1".equals(widgetData.get("widget.nearbydepartures.installed"))) {
            widgetData.put("widget.nearbydepartures.installed", "1");
            // A missing marker also counts as not installed, because "1".equals(null) is false.
            Webbug.trackEvent("widget-nearbydepartures-added");
        }
    }

    @SuppressWarnings("ImplicitNumericConversion")
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted,
        // onEnabled, onDisabled and onAppWidgetOptionsChanged; the custom actions below are
        // handled on top of that.
        super.onReceive(context, intent);

        if (!receiverRegistered) {
            // Registered on the application context with this instance as receiver, so
            // configuration changes reach the ACTION_CONFIGURATION_CHANGED branch below.
            ReceiverRegistrar.register(context.getApplicationContext(), this, new IntentFilter(
                            Intent.ACTION_CONFIGURATION_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }

        NearbyStationDataManager dataManager = new NearbyStationDataManager(context);

        if (intent != null && intent.getAction() != null) {
            int[] widgetIds = null;
            // When the extra is absent, or fromValue yields null, the mode falls back to
            // ONLINE_REFRESH_ALL. The filter action ignores this mode and always uses
            // ONLINE_REFRESH_STATIONTABLE.
            RefreshMode mode = intent.getStringExtra("widget.nearbydepartures.refreshmode") != null ? RefreshMode.fromValue(intent.getStringExtra("widget.nearbydepartures.refreshmode")) : null;
            if (mode == null) {
                mode = RefreshMode.ONLINE_REFRESH_ALL;
            }

            // Both extras must be present; -1 marks a missing one. Without them widgetIds stays
            // null and refreshWidgets gets null ids.
            if (intent.getAction().equals("widget.nearbydepartures.scrollprevious")
                    || intent.getAction().equals("widget.nearbydepartures.scrollnext")) {
                /* Scroll to the previous or next station is requested */
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1 && intent.getIntExtra("widget.nearbystations.nextidx", -1) != -1) {
                    widgetIds = new int[1];
                    widgetIds[0] = intent.getIntExtra("widget.nearbystations.id", -1);
                    int index = intent.getIntExtra("widget.nearbystations.nextidx", -1);
                    WidgetDataStorage widgetData = dataManager.widgetData;
                    // Stores the new station index as text; for example, widget 7 with nextidx 2
                    // gets "2" under its current-position key.
                    widgetData.put(WidgetKeys.forWidget(widgetIds[0], "widget.nearbydepartures.currentpos."), index + "");
                    // Drops the widget's stored request entry and its cached data file, so no data
                    // of the previously shown station is left for the following refresh.
                    widgetData.remove("widget.nearbydepartures.stationtable.rp." + widgetIds[0]);
                    context.deleteFile(NearbyStationDataManager.getFileName(widgetIds[0]));
                    Webbug.trackEvent("widget-nearbydepartures-station-switched");
                }

                /* reload current data */
                refreshWidgets(context, widgetIds, mode, true);
            } else if (intent.getAction().equals("widget.nearbydepartures.refresh.manual")) {
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    widgetIds = new int[1];
                    widgetIds[0] = intent.getIntExtra("widget.nearbystations.id", -1);

                    // Only a full online refresh also calls dataManager.refresh. The refresh event
                    // below is tracked even when the id extra is missing.
                    if (mode == RefreshMode.ONLINE_REFRESH_ALL) {
                        dataManager.refresh(widgetIds, false);
                    }
                }

                refreshWidgets(context, widgetIds, mode, true);

                Webbug.trackEvent("widget-nearbydepartures-refreshed");
            } else if (intent.getAction().equals("widget.nearbydepartures.refresh")) {
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    widgetIds = new int[1];
                    widgetIds[0] = intent.getIntExtra("widget.nearbystations.id", -1);
                    if (mode == RefreshMode.ONLINE_REFRESH_ALL) {
                        dataManager.refresh(widgetIds, false);
                        // In this action only the list data change is announced, and it is
                        // announced only for ONLINE_REFRESH_ALL; the refresh that follows is not
                        // strong, so nothing is cleared first.
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(
                                widgetIds, R.id.widget_nearbydepartures_result_list);
                    }
                }

                /* reload current data */
                refreshWidgets(context, widgetIds, mode, false);
            } else if (intent.getAction().equals("widget.nearbydepartures.filter")) {
                /* A selection on departure filter options is requested */
                Webbug.trackEvent("widget-nearbydepartures-filter-pressed");

                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    widgetIds = new int[1];
                    widgetIds[0] = intent.getIntExtra("widget.nearbystations.id", -1);

                    // A missing filter extra stores 0. When the widget id is missing, this action
                    // changes and refreshes nothing, unlike the other refresh actions.
                    int filterValue = intent.getIntExtra("widget.nearbydepartures.filter", 0);
                    WidgetDataStorage widgetData = dataManager.widgetData;
                    widgetData.put(WidgetKeys.forWidget(widgetIds[0], "widget.nearbydepartures.filter"),
                            filterValue + "");

                    dataManager.refresh(widgetIds, true);

                    // The refresh always uses the station-table mode, whatever mode the intent
                    // carried.
                    refreshWidgets(context, widgetIds, RefreshMode.ONLINE_REFRESH_STATIONTABLE, true);
                }
            } else if (intent.getAction().equals("widget.nearbydepartures.open.stationtable")) {
                /* Opening of the selected station table is requested */
                if (intent.getIntExtra("widget.nearbystations.id", -1) != -1) {
                    widgetIds = new int[1];
                    widgetIds[0] = intent.getIntExtra("widget.nearbystations.id", -1);
                    StationBoardRequest request = dataManager.getRequest(widgetIds[0]);

                    // Without a stored request for this widget, nothing is opened and no event is
                    // tracked.
                    if (request != null) {
                        History.add(request);

                        String requestParams = InterappUtils.createInterAppUrlFromRequestParams(context,
                                request, true);
                        // The URL is handed to the main activity class inside this app's own
                        // package.
                        InterappUtils.makeInterappCall(context, context.getApplicationInfo().packageName,
                                "de.talnolor.main.TalnolorApp", requestParams);

                        Webbug.trackEvent("widget-nearbydepartures-stationboard-opened");
                    }
                }
            } else if (intent.getAction().equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                // Covers every placed instance of this provider, because the broadcast carries no
                // widget id.
                int[] appWidgetIds = widgetManager.getAppWidgetIds(
                        new ComponentName(context, NearbyDeparturesWidgetReceiver.class));

                widgetManager.notifyAppWidgetViewDataChanged(
                        appWidgetIds, R.id.widget_nearbydepartures_result_list);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Each system update runs a full, strong refresh for all ids it is given.
        refreshWidgets(context, appWidgetIds, RefreshMode.ONLINE_REFRESH_ALL, true);
    }
}
