/*
 * Robolectric tests of ARActivity in a 640 by 360 dp landscape window. The tests read and set its
 * fields and call its helpers directly from the same package. setUp starts the timetable server
 * and grants location permission. Tests that need a working overlay add a magnetic and an
 * accelerometer sensor first. Positions come from simulated GPS fixes or from the locname and
 * location extras. The tests cover stations around a position and their departures, a move after
 * loading, drawing by heading, the startup errors, and the helpers for columns, grid placement,
 * ordering and distance text.
 */
package de.talnolor.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;

import app.common.ar.MapEntry;
import app.common.data.DepartureList;
import de.talnolor.TestServer;
import de.talnolor.android.R;
import de.talnolor.main.TalnolorApp;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ARActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void addSensors() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * A GPS fix with 10 m accuracy, stamped with the current time.
     */
    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private void moveTo(Location location) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Reads the message text of the latest dialog. A cast error results if that dialog is not an
     * AlertDialog.
     */
    private static String latestDialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void showsTheStationsAroundThePositionAndATapShowsTheirDepartures() throws Exception {
        addSensors();
        ARActivity activity = Robolectric.buildActivity(ARActivity.class).setup().get();
        moveTo(at(48.2085, 16.3721));
        // positionsReady together with a filled container means the stations were loaded and
        // placed. Then there is one view per entry.
        TestServer.awaitMain(() -> activity.positionsReady && activity.stationsContainer.getChildCount() > 0);
        assertEquals(activity.entries.size(), activity.stationsContainer.getChildCount());
        assertTrue(activity.entries.size() >= 4);

        MapEntry domplatz = null;
        for (MapEntry entry : activity.entries) {
            if (entry.station.getName().equals("Talnolor Domplatz")) domplatz = entry;
        }
        domplatz.view.performClick();
        // An effectively final copy, as the lambda below cannot use domplatz, which the loop
        // reassigns.
        MapEntry selected = domplatz;
        TestServer.awaitMain(() -> selected.departures != null && activity.departureList.getVisibility() == View.VISIBLE);
        assertEquals("Talnolor Domplatz", activity.stationName.getText().toString());
        // The fix lies at Domplatz itself, so distance and walking time are both zero.
        assertEquals("0 m | 0 min", activity.stationDistance.getText().toString());
        assertEquals(Arrays.asList("U1"), Arrays.asList(domplatz.lineNames));
        assertEquals(1, activity.linesContainer.getChildCount());
        assertTrue(activity.departureList.getAdapter().getCount() > 0);

        // The details menu opens the main app for a connection from the station, or its board.
        activity.moreContainer.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the details menu started the main app with a query URL. Its start S is the
        // station name, with the space encoded as %20.
        Intent query = shadowOf(activity).getNextStartedActivity();
        assertEquals(TalnolorApp.class.getName(), query.getComponent().getClassName());
        assertEquals("talnolor://query?S=Talnolor%20Domplatz", query.getDataString());
        activity.moreContainer.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Item 2 gives the stboard URL with the station name as input.
        assertEquals("talnolor://stboard?input=Talnolor%20Domplatz", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void startedWithAPlaceShowsItsStationsWithoutLocatingAndAsksAfterAMove() throws Exception {
        addSensors();
        Intent intent = new Intent().putExtra("locname", "Rathaus").putExtra("location", "16361300,48206100");
        ARActivity activity = Robolectric.buildActivity(ARActivity.class, intent).setup().get();
        TestServer.awaitMain(() -> activity.positionsReady && activity.stationsContainer.getChildCount() > 0);
        // With a place from the extras there is no location binding (-1). The test feeds moves by
        // calling onLocationUpdate itself.
        assertEquals(-1, activity.locationBindId);

        // 100 m further on: the items move but the stations stay.
        activity.onLocationUpdate(at(48.2070, 16.3613));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // More than 500 m away from where they were loaded: the user is asked.
        activity.onLocationUpdate(at(48.2000, 16.3613));
        // Waits until an AlertDialog is the latest dialog, then checks that it is the
        // station-update question.
        TestServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(app.getString(R.string.haf_ar_ask_for_station_update), latestDialogMessage());
    }

    @Test
    public void theOverlayFollowsTheHeadingAndCentresTheItemAhead() throws Exception {
        addSensors();
        Intent intent = new Intent().putExtra("locname", "Rathaus").putExtra("location", "16361300,48206100");
        ARActivity activity = Robolectric.buildActivity(ARActivity.class, intent).setup().get();
        TestServer.awaitMain(() -> activity.positionsReady && activity.stationsContainer.getChildCount() > 0);
        // Cancelling the activity's timer stops its own redraws, so only the overlay.draw calls
        // below change the views.
        activity.timer.cancel();
        MapEntry rathaus = null;
        for (MapEntry entry : activity.entries) {
            if (entry.station.getName().equals("Rathaus")) rathaus = entry;
        }
        // An effectively final copy for use in the lambdas.
        MapEntry ahead = rathaus;
        app.common.ar.PeriodicTimerTask overlay = new app.common.ar.PeriodicTimerTask(activity);

        // Heading 0 faces the Rathaus entry, so drawing shows it and selects it.
        activity.heading = 0;
        activity.headingChanged = true;
        overlay.draw();
        assertEquals(View.VISIBLE, ahead.view.getVisibility());
        assertEquals(ahead, activity.selectedEntry);
        // Selecting the entry loads its departures into the left container. The test waits until
        // that container has a height.
        TestServer.awaitMain(() -> ahead.departures != null && activity.leftContainer.getHeight() > 0);
        // The details lie over the stations area, which keeps its size: shown items stay inside it.
        for (MapEntry shown : activity.entries) {
            if (shown.view.getVisibility() != View.VISIBLE) continue;
            // Each visible item must lie within the stations container's height and show a name
            // with a height.
            assertTrue(shown.station.getName(), shown.view.getTop() >= 0 && shown.view.getBottom() <= activity.stationsContainer.getHeight());
            assertTrue(shown.view.findViewById(R.id.name).getHeight() > 0);
        }

        // Turned away, the item is out of view and an arrow points back to it.
        activity.heading = 90;
        // After turning to heading 90, the item is hidden and only the left arrow shows.
        activity.headingChanged = true;
        overlay.draw();
        assertEquals(View.GONE, ahead.view.getVisibility());
        assertEquals(View.VISIBLE, activity.arrowLeft.getVisibility());
        assertEquals(View.INVISIBLE, activity.arrowRight.getVisibility());
    }

    @Test
    public void missingSensorsLocationOffNoPermissionAndOfflineShowTheirErrors() {
        // No sensors are added yet, so this start shows the sensor error. It is destroyed before
        // the next start.
        ActivityController<ARActivity> noSensors = Robolectric.buildActivity(ARActivity.class).setup();
        assertEquals(app.getString(R.string.haf_error_ar_sensor), latestDialogMessage());
        noSensors.destroy();

        addSensors();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(false);
        // With sensors present and location turned off, the no-provider error shows.
        Robolectric.buildActivity(ARActivity.class).setup();
        assertEquals(app.getString(R.string.haf_error_ar_no_location_provider), latestDialogMessage());

        shadowOf(locationManager).setLocationEnabled(true);
        // Without the permission the error comes after the locating spinner, so it shows on top.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(ARActivity.class).setup();
        assertEquals(app.getString(R.string.haf_error_ar_location), latestDialogMessage());

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Permissions stay denied here, yet the offline message is the latest dialog.
        Robolectric.buildActivity(ARActivity.class).setup();
        assertEquals(app.getString(R.string.haf_error_device_offline), latestDialogMessage());
    }

    /**
     * Builds a bare MapEntry named S<index>-<distance>, e.g. S3-900. It carries that distance and
     * the activity's product type at that index.
     */
    private static MapEntry entry(ARActivity activity, int productIndex, int distance) {
        MapEntry entry = new MapEntry();
        entry.station = new de.talnolor.data.Location("S" + productIndex + "-" + distance);
        entry.station.setDistance(distance);
        entry.productType = activity.productTypes.get(productIndex);
        return entry;
    }

    @Test
    public void bearingsMapToColumnsOfTheFullCircle() {
        ARActivity activity = Robolectric.buildActivity(ARActivity.class).create().get();
        // With 14400 columns for the full circle, the expected column is one less than degrees ×
        // 40, except 0 → 0. For example, 90 → 3599 and 359 → 14359. 450 wraps to the same column
        // as 90.
        activity.angularWidth = 14400;
        assertEquals(0, activity.angleToColumn(0));
        assertEquals(3599, activity.angleToColumn(90));
        assertEquals(3599, activity.angleToColumn(450));
        assertEquals(14359, activity.angleToColumn(359));
    }

    @Test
    public void placementMovesACollidingItemUpAndGivesUpWhenNoSpotIsLeft() {
        ARActivity activity = Robolectric.buildActivity(ARActivity.class).create().get();
        // Each item covers 4 columns by 2 rows, on a grid of 40 columns and 20 rows.
        activity.itemWidthCells = 4;
        activity.itemHeightCells = 2;
        boolean[][] grid = new boolean[40][20];
        MapEntry first = entry(activity, 1, 100);
        MapEntry second = entry(activity, 1, 100);
        activity.placeEntry(first, 10, 0, grid, false);
        activity.placeEntry(second, 10, 0, grid, false);
        // The second item at the same spot collides and moves one item height, from row 0 to row
        // 2.
        assertEquals(Arrays.asList(10, 0, 10, 2), Arrays.asList(first.column, first.row, second.column, second.row));
        // Column 13 is the last of 10 + 4 columns, and row 2 is the second item's row, so that
        // area is taken.
        assertFalse(activity.isAreaFree(13, 2, grid));
        // Columns wrap round the circle: an item at the right edge takes the first columns too.
        activity.placeEntry(entry(activity, 1, 100), 38, 10, grid, false);
        // An item 4 wide at column 38 covers columns 38, 39, 0 and 1, in rows 10 and 11.
        assertTrue(grid[0][10] && grid[1][11]);
        // Along the columns, a colliding item is placed from the first free column on.
        MapEntry along = entry(activity, 1, 100);
        activity.placeEntry(along, 10, 0, grid, true);
        // With the along flag, the colliding item lands at column 14, right after columns 10 to 13
        // taken by the first two, and at row 4.
        assertEquals(Arrays.asList(14, 4), Arrays.asList(along.column, along.row));

        boolean[][] full = new boolean[8][4];
        activity.placeEntry(entry(activity, 1, 100), 0, 0, full, false);
        MapEntry noRoom = entry(activity, 1, 100);
        activity.placeEntry(noRoom, 0, 0, full, false);
        // The second item at 0,0 on the 8 by 4 grid gets −1000 for both column and row.
        assertEquals(Arrays.asList(-1000, -1000), Arrays.asList(noRoom.column, noRoom.row));
    }

    @Test
    public void entriesOrderByProductTypeThenDistance() {
        ARActivity activity = Robolectric.buildActivity(ARActivity.class).create().get();
        MapEntry bus = entry(activity, 5, 50);
        MapEntry farUnderground = entry(activity, 3, 900);
        MapEntry nearUnderground = entry(activity, 3, 300);
        MapEntry unknown = entry(activity, 0, 1500);
        ArrayList<MapEntry> entries = new ArrayList<>(Arrays.asList(bus, farUnderground, nearUnderground, unknown));
        entries.sort(activity.distanceComparator);
        // Product type first, then distance. Index 0 at 1500 m leads, index 3 follows with 300 m
        // before 900 m, and index 5 is last although it is nearest.
        assertEquals(Arrays.asList(unknown, nearUnderground, farUnderground, bus), entries);
    }

    @Test
    public void theShownDistanceIsRoundedToFiftyMetres() {
        ARActivity activity = Robolectric.buildActivity(ARActivity.class).create().get();
        // Each case is {distance, shown metres, shown minutes}. 137 and 174 round to 150, 175 to
        // 200, and 24 to 0.
        int[][] cases = {{137, 150, 1}, {174, 150, 2}, {175, 200, 2}, {24, 0, 0}};
        for (int[] c : cases) {
            MapEntry shown = entry(activity, 2, c[0]);
            shown.departures = new DepartureList();
            shown.view = activity.createEntryView(shown, false, null);
            activity.stationsContainer.addView(shown.view, new android.widget.AbsoluteLayout.LayoutParams(10, 10, 0, 0));
            activity.showEntry(shown, false);
            assertEquals(c[1] + " m | " + c[2] + " min", activity.stationDistance.getText().toString());
        }
    }
}
