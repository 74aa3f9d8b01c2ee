/*
 * Drives the nearby-departures widget through its receiver, its list service and its configure
 * activity. Before each test the app gets a fine-location permission and a simulated GPS position.
 * Broadcasts are followed by QueuedWork.run() so queued work is run before the widget's views or
 * stored data are read. The drawn widget is read in two ways: its station title from the hosted
 * view, and its rows by asking GroupedDepartureListService's factory for the same widget id. Data
 * the receiver stores is checked through a fresh NearbyStationDataManager and the history storage.
 */
package de.talnolor.widget.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.theme.NearbyStationDataManager;
import app.theme.WidgetKeys;
import app.theme.WidgetStorageManager;
import de.talnolor.QueuedWork;
import de.talnolor.TestServer;
import de.talnolor.main.TalnolorApp;
import de.talnolor.widget.nearbydepartures.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedWork.class)
public class NearbyDeparturesWidgetTest {
    private Application app;
    private AppWidgetManager manager;
    /**
     * Id of the widget added in setUp; the refresh test replaces it with a second widget, and
     * every helper reads it.
     */
    private int id;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Cleared first so that work left over from an earlier test is not run here.
        QueuedWork.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.2085);
        here.setLongitude(16.3721);
        // The position carries the current time and is handed to the shadow LocationManager before
        // the widget is added, so the first update already has a position.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        manager = AppWidgetManager.getInstance(app);
        // Adding the widget sends its update broadcast.
        id = shadowOf(manager).createWidget(NearbyDeparturesWidgetReceiver.class, R.layout.haf_widget_nearbydepartures);
        // Runs the work queued by that update so the widget is drawn before any test body starts.
        QueuedWork.run();
    }

    /**
     * Reads the station title from the view the shadow manager currently holds for id, so it
     * reflects the latest update.
     */
    private String station() {
        return ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.widget_nearbydepartures_station)).getText().toString();
    }

    /**
     * Builds the list service and asks its factory for this widget's rows the way a host would:
     * onCreate, then onDataSetChanged to load, then one view per position.
     */
    private List<String> rows() {
        Intent intent = new Intent().putExtra("appWidgetId", id);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(GroupedDepartureListService.class)
                .create().get().onGetViewFactory(intent);
        factory.onCreate();
        factory.onDataSetChanged();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // Each RemoteViews is applied to get real views; a row becomes line and direction
            // joined by a space, e.g. "U1 Talnolor Nordtor".
            android.view.View row = factory.getViewAt(i).apply(app, null);
            rows.add(((TextView) row.findViewById(R.id.widget_nearbydepartures_row_line)).getText() + " "
                    + ((TextView) row.findViewById(R.id.widget_nearbydepartures_row_direction)).getText());
        }
        return rows;
    }

    /**
     * Delivers an action straight to a new receiver instance, with the widget id under the
     * receiver's extra key and, when extra is not null, one int extra, then runs the queued work.
     */
    private void send(String action, String extra, int value) throws Exception {
        Intent intent = new Intent(action).putExtra("widget.nearbystations.id", id);
        if (extra != null) intent.putExtra(extra, value);
        new NearbyDeparturesWidgetReceiver().onReceive(app, intent);
        QueuedWork.run();
    }

    @Test
    public void updateDrawsTheNearestStationAndItsDeparturesGroupedByLine() {
        // Rows are grouped, so the many U1 departures at Domplatz collapse into one row per
        // direction.
        assertEquals("Talnolor Domplatz", station());
        List<String> rows = rows();
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.contains("U1 Talnolor Hauptbahnhof") && rows.contains("U1 Talnolor Nordtor"));
    }

    @Test
    public void refreshRetriesFromTheErrorStateOnceThereIsAPosition() throws Exception {
        // A widget added before the configure screen has the permission is first drawn without a position.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A second widget, added while the permission is denied; the one from setUp stays in
        // place.
        id = shadowOf(manager).createWidget(NearbyDeparturesWidgetReceiver.class, R.layout.haf_widget_nearbydepartures);
        QueuedWork.run();
        assertEquals(app.getString(R.string.haf_widget_no_position), station());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The click is handled through the main looper, which is idled before the queued work is
        // run, so the redraw happens with the permission granted again.
        shadowOf(manager).getViewFor(id).findViewById(R.id.widget_nearbydepartures_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        QueuedWork.run();
        assertEquals("Talnolor Domplatz", station());
        assertFalse(rows().isEmpty());
    }

    @Test
    public void scrollNextShowsTheNextStation() throws Exception {
        // nextidx 1 moves the widget to the second station of the nearby list.
        send("widget.nearbydepartures.scrollnext", "widget.nearbystations.nextidx", 1);
        assertEquals("Talnolor Opernring", station());
        assertTrue(rows().contains("2 Universitaet"));
    }

    @Test
    public void theFilterIsStoredAndTheDeparturesReloaded() throws Exception {
        send("widget.nearbydepartures.scrollnext", "widget.nearbystations.nextidx", 1);
        send("widget.nearbydepartures.filter", "widget.nearbydepartures.filter", 256);
        NearbyStationDataManager data = new NearbyStationDataManager(app);
        assertEquals("256", data.widgetData.get(WidgetKeys.forWidget(id, "widget.nearbydepartures.filter")));
        for (String row : rows()) {
            assertTrue(row, row.startsWith("2 "));
        }
    }

    @Test
    public void openStationTableAddsTheRequestToTheHistoryAndStartsTheMainApp() throws Exception {
        send("widget.nearbydepartures.open.stationtable", null, 0);
        // The history key is "stboard." plus the station name, and the started link carries that
        // name URL-encoded, with the space as %20.
        assertNotNull(WidgetStorageManager.getStorage("history").get("stboard.Talnolor Domplatz"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TalnolorApp.class.getName(), started.getComponent().getClassName());
        assertEquals("talnolor://stboard?input=Talnolor%20Domplatz", started.getDataString());
    }

    @Test
    public void enabledDisabledAndDeletedKeepTheirData() {
        NearbyDeparturesWidgetReceiver receiver = new NearbyDeparturesWidgetReceiver();
        NearbyStationDataManager data = new NearbyStationDataManager(app);
        // onEnabled and onDisabled set a shared installed flag, "1" then "0", and the stations
        // loaded for the widget in setUp survive both.
        receiver.onEnabled(app);
        assertEquals("1", data.widgetData.get("widget.nearbydepartures.installed"));
        receiver.onDisabled(app);
        assertEquals("0", data.widgetData.get("widget.nearbydepartures.installed"));

        assertNotNull(data.getStations(id));
        // onDeleted removes the stations and the request for the id; departures then come back as
        // an empty list rather than null.
        receiver.onDeleted(app, new int[]{id});
        assertNull(data.getStations(id));
        assertNull(data.getRequest(id));
        assertTrue(data.getDepartures(id).isEmpty());
    }

    @Test
    public void theConfigureScreenNeedsTheLocationPermission() {
        // The same configure intent serves both activities; the first runs with the permission
        // from setUp and finishes at once with RESULT_OK and the widget id.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<NearbyDeparturesWidgetActivity> granted =
                Robolectric.buildActivity(NearbyDeparturesWidgetActivity.class, configure).setup();
        assertEquals(Activity.RESULT_OK, shadowOf(granted.get()).getResultCode());
        assertEquals(id, shadowOf(granted.get()).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(granted.get().isFinishing());

        // Without the permission, the activity starts the platform permission request for fine
        // location and stays open.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NearbyDeparturesWidgetActivity asking = Robolectric.buildActivity(NearbyDeparturesWidgetActivity.class, configure).setup().get();
        Intent request = shadowOf(asking).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION),
                List.of(request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        assertFalse(asking.isFinishing());
    }
}
