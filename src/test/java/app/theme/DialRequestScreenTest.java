/*
 * Robolectric tests of the dial screen in the main app. setUp runs the timetable server, grants
 * location permission and feeds one GPS fix. It then empties the favourites store and adds two
 * favourites: the first search hit for Flughafen and a bare place named Talnolor. start builds the
 * activity and waits for the selection circle. awaitTrip and pickInLocationSearch wait on the main
 * looper for the trip list and the search results. Together these let each test drive taps, a
 * drag, the menu or a query URL and check the screen that follows.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.talnolor.TestServer;
import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.request.TimetableClient;
import de.talnolor.main.TalnolorApp;
import de.talnolor.ui.view.CircularLayout;

@RunWith(RobolectricTestRunner.class)
public class DialRequestScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // TestServer.start sets up the server only once per JVM, so every later test reuses the
        // same server and URL setting.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // One GPS fix at a fixed position gives the first test a current position to start its
        // trip from.
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.2085);
        here.setLongitude(16.3721);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        WidgetStorageManager.init(app);
        TakeMeThereStore store = TakeMeThereStore.getInstance();
        // The store publishes what it loaded later, on the main thread: let that pass first.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Removes whatever the store holds, so each test starts with exactly the two favourites
        // added below. The circle assertions count on that.
        for (TakeMeThereItem item : store.loadItems()) {
            store.remove(item.getId());
        }
        // The first test expects this search hit to show as "Talnolor Flughafen" at circle
        // position 0. The bare name added next is resolved in the second test through the location
        // search.
        store.add(TimetableClient.searchLocations("Flughafen").get(0));
        store.add(new Location("Talnolor"));
    }

    private static TalnolorApp start(Intent intent) throws Exception {
        TalnolorApp activity = Robolectric.buildActivity(TalnolorApp.class, intent).setup().get();
        // The wait passes either when the activity has no selection circle, as when a query URL
        // opens another screen, or once the circle has children. Either way, callers never read a
        // half-filled circle.
        TestServer.awaitMain(() -> activity.findViewById(R.id.kidsapp_selection_circle) == null
                || ((CircularLayout) activity.findViewById(R.id.kidsapp_selection_circle)).getChildCount() > 0);
        return activity;
    }

    private static CircularLayout circle(TalnolorApp activity) {
        return activity.findViewById(R.id.kidsapp_selection_circle);
    }

    /**
     * Waits until the trip list exists and has rows, then checks that the first trip's text
     * contains the given line, e.g. REX. The whole trip text is the failure message.
     */
    private static void awaitTrip(TalnolorApp activity, String line) throws Exception {
        TestServer.awaitMain(() -> activity.findViewById(R.id.dial_result_trips) != null
                && ((ListView) activity.findViewById(R.id.dial_result_trips)).getCount() > 0);
        String trip = ((ListView) activity.findViewById(R.id.dial_result_trips)).getAdapter().getItem(0).toString();
        assertTrue(trip, trip.contains(line));
    }

    /**
     * Types the input, waits for results, asserts that the first result's text equals place, and
     * picks it. performItemClick with a null view at position 0 and id 0 selects that first row.
     */
    private static void pickInLocationSearch(TalnolorApp activity, String input, String place) throws Exception {
        TestServer.awaitMain(() -> activity.findViewById(R.id.location_search_input) != null);
        ((EditText) activity.findViewById(R.id.location_search_input)).setText(input);
        ListView results = activity.findViewById(R.id.location_search_results);
        TestServer.awaitMain(() -> results.getCount() > 0);
        assertEquals(place, results.getAdapter().getItem(0).toString());
        results.performItemClick(null, 0, 0);
    }

    @Test
    public void aTapOnAFavouriteShowsTheTripFromTheCurrentPosition() throws Exception {
        TalnolorApp activity = start(new Intent(Intent.ACTION_MAIN));
        // Two children: exactly the favourites added in setUp.
        assertEquals(2, circle(activity).getChildCount());
        assertEquals("Talnolor Flughafen", ((TextView) circle(activity).getChildAt(0)).getText().toString());

        TextView tooltip = activity.findViewById(R.id.tooltip_text);
        assertEquals(app.getString(R.string.haf_tooltip_emergency), tooltip.getText().toString());

        // Tapping the first favourite shows the waiting overlay at once, before the trip arrives.
        circle(activity).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.kids_overlay_waiting).getVisibility());
        awaitTrip(activity, "REX");
        // Once used, the screen's own tooltip is not shown again.
        assertEquals("1", WidgetStorageManager.getStorage("tooltips").get("haf_tooltip_dial_screen"));
    }

    @Test
    public void aTargetThatIsNotOnePlaceIsPickedInTheLocationSearch() throws Exception {
        TalnolorApp activity = start(new Intent(Intent.ACTION_MAIN));
        // The second favourite is the bare name Talnolor, so its target is picked in the location
        // search, where "hafen" narrows it to Talnolor Hafen.
        circle(activity).getChildAt(1).performClick();
        pickInLocationSearch(activity, "hafen", "Talnolor Hafen");
        awaitTrip(activity, "S2");
    }

    @Test
    public void offlineShowsTheToastAndPutsTheDraggedItemBack() throws Exception {
        // A null active network makes the device offline before the activity starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TalnolorApp activity = start(new Intent(Intent.ACTION_MAIN));
        View item = circle(activity).getChildAt(0);
        int[] from = centre(item);
        int[] to = centre(activity.findViewById(R.id.drop_area));
        View root = activity.getWindow().getDecorView();
        // One gesture shares a single down time. It moves halfway, then onto the drop area, then
        // lifts, 10 ms apart each.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, (from[0] + to[0]) / 2f, (from[1] + to[1]) / 2f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        // Mid-drag the item must have moved, so the zero translation checked later shows it was
        // put back.
        assertTrue(item.getTranslationY() != 0 || item.getTranslationX() != 0);
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, to[0], to[1], 0));

        // Waits for both the toast and a zero translation, since each may reach the main thread at
        // a different time.
        TestServer.awaitMain(() -> ShadowToast.getLatestToast() != null && item.getTranslationX() == 0 && item.getTranslationY() == 0);
        assertEquals("The device is offline.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Screen coordinates of the view's centre. For example, a view 100 wide and 40 high at (20,
     * 300) gives (70, 320).
     */
    private static int[] centre(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }

    @Test
    public void anAddedFavouriteAppearsOnTheCircle() throws Exception {
        TalnolorApp activity = start(new Intent(Intent.ACTION_MAIN));
        shadowOf(activity).clickMenuItem(R.string.haf_action_dial_edit_favorites);
        TestServer.awaitMain(() -> activity.findViewById(R.id.favorites_add) != null);
        activity.findViewById(R.id.favorites_add).performClick();
        pickInLocationSearch(activity, "univ", "Universitaet");
        // Three rows: the two favourites from setUp plus Universitaet.
        TestServer.awaitMain(() -> activity.findViewById(R.id.favorites_list) != null
                && ((ListView) activity.findViewById(R.id.favorites_list)).getCount() == 3);

        // Popping the back stack returns to the dial screen. Its circle then holds the new
        // favourite as the third child.
        activity.getSupportFragmentManager().popBackStack();
        TestServer.awaitMain(() -> circle(activity) != null && circle(activity).getChildCount() == 3);
        assertEquals("Universitaet", ((TextView) circle(activity).getChildAt(2)).getText().toString());
    }

    @Test
    public void aQueryUrlAsksForTheTargetThenShowsTheTrip() throws Exception {
        // The URL gives only the start S, so the target is picked in the location search before
        // the trip shows.
        TalnolorApp activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("talnolor://query?S=Talnolor%20Domplatz")));
        pickInLocationSearch(activity, "flughafen", "Talnolor Flughafen");
        awaitTrip(activity, "REX");
    }
}
