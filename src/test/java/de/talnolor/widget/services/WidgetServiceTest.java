/*
 * Adds a station-table widget and a connection widget, configures each through its activity by
 * picking places from the location search, and checks what the widgets then draw. The station
 * widget takes one pick and the connection widget two, start then destination, which its title
 * shows joined by an arrow. After configuring, QueuedWork.run() lets the updates draw. The last
 * part stores a new station for the station widget directly and schedules an update for all
 * widgets.
 */
package de.talnolor.widget.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.talnolor.QueuedWork;
import de.talnolor.TestServer;
import de.talnolor.android.R;
import de.talnolor.android.TalnolorWidgetProvider;
import de.talnolor.main.TalnolorApp;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedWork.class)
public class WidgetServiceTest {
    private Application app;
    private AppWidgetManager manager;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Cleared so that only work queued in this test is run.
        QueuedWork.clear();
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
    }

    /**
     * Types into the location search and taps the first result once it equals place; checking the
     * text stops a second pick on the same activity from tapping results left over from the first.
     * Idling the main looper then lets the activity handle the tap.
     */
    private static void pick(TalnolorApp activity, String input, String place) throws Exception {
        TestServer.awaitMain(() -> activity.findViewById(R.id.location_search_input) != null);
        ((EditText) activity.findViewById(R.id.location_search_input)).setText(input);
        ListView results = activity.findViewById(R.id.location_search_results);
        TestServer.awaitMain(() -> results.getCount() > 0 && results.getAdapter().getItem(0).toString().equals(place));
        results.performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Builds the given configure activity for one widget id and takes it through create, start and
     * resume.
     */
    private static <T extends TalnolorApp> T configure(Class<T> type, int id) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String text(int id, int view) {
        return ((TextView) shadowOf(manager).getViewFor(id).findViewById(view)).getText().toString();
    }

    /**
     * A finished configuration means the activity is finishing, with RESULT_OK and the same widget
     * id in its result.
     */
    private static void assertConfigured(TalnolorApp activity, int id) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void configuredWidgetsShowTheStationsDeparturesAndTheConnectionsTrips() throws Exception {
        int station = shadowOf(manager).createWidget(TalnolorWidgetProvider.StationTable.class, R.layout.haf_widget_talnolor);
        int connection = shadowOf(manager).createWidget(TalnolorWidgetProvider.Connection.class, R.layout.haf_widget_talnolor);
        // Both widgets share a layout but differ in provider class; running the queued work lets
        // their first updates finish before configuring.
        QueuedWork.run();

        StationWidgetActivity stationConfig = configure(StationWidgetActivity.class, station);
        pick(stationConfig, "rathaus", "Rathaus");
        assertConfigured(stationConfig, station);

        ConnectionWidgetActivity connectionConfig = configure(ConnectionWidgetActivity.class, connection);
        pick(connectionConfig, "univ", "Universitaet");
        pick(connectionConfig, "hafen", "Talnolor Hafen");
        assertConfigured(connectionConfig, connection);
        // The widget's type is stored in the provider's configuration under "type." plus its id.
        assertEquals("CONNECTION", TalnolorWidgetProvider.getConfiguration(app).get("type." + connection));

        QueuedWork.run();
        assertEquals("Rathaus", text(station, R.id.widget_talnolor_title));
        assertTrue(text(station, R.id.widget_talnolor_content), text(station, R.id.widget_talnolor_content)
                .matches("(\\d\\d:\\d\\d  2  (Universitaet|Westbahnhof)\\n?){5}"));
        assertEquals("Universitaet → Talnolor Hafen", text(connection, R.id.widget_talnolor_title));
        assertEquals(3, text(connection, R.id.widget_talnolor_content).split("\n").length);

        // schedule(null) updates every widget of the provider.
        TalnolorWidgetProvider.configure(app, station, "STATIONTABLE", new de.talnolor.data.Location("Talnolor Flughafen"));
        // The new station is stored first, so the scheduled update draws Talnolor Flughafen with
        // REX departures, while the connection widget, updated as well, keeps its title.
        WidgetService.Companion.schedule(app, null, true);
        QueuedWork.run();
        assertEquals("Talnolor Flughafen", text(station, R.id.widget_talnolor_title));
        assertTrue(text(station, R.id.widget_talnolor_content).contains("REX"));
        assertEquals("Universitaet → Talnolor Hafen", text(connection, R.id.widget_talnolor_title));
    }
}
