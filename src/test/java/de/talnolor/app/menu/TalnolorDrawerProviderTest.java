/*
 * Robolectric tests of the main app's navigation drawer, on a 400 by 1000 dp window unless a test
 * sets otherwise. setUp resets DrawerEntryHolder to an empty entry list without config entries. A
 * test that needs its own entry sets it before openDrawer builds the activity. rows collects the
 * drawer list children that have a title view, and row finds one of them by its title text. The
 * tests check the titles and their order, selection after a click, an entry carrying a
 * PendingIntent, the push badge and the drawer width.
 */
package de.talnolor.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.theme.LocationSearchScreen;
import app.theme.WidgetStorageManager;
import de.talnolor.TestServer;
import de.talnolor.android.R;
import de.talnolor.app.menu.adapter.DrawerEntryHolder;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.ar.ARActivity;
import de.talnolor.data.push.PushManager;
import de.talnolor.main.TalnolorApp;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp-mdpi")
public class TalnolorDrawerProviderTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        WidgetStorageManager.init(app);
        // The holder is reached through getInstance and keeps its entries between tests, so it is
        // emptied here before each one.
        DrawerEntryHolder.getInstance().setEntries(new ArrayList<>());
        DrawerEntryHolder.getInstance().setHasConfigEntries(false);
    }

    private static TalnolorApp openDrawer() {
        TalnolorApp activity = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        // Idling the main looper lets the drawer open and lay out its rows before the test reads
        // them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<View> rows(TalnolorApp activity) {
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        List<View> rows = new ArrayList<>();
        // RecyclerView children are only the rows laid out in the window. Only children with a
        // drawer_entry_title count as rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.drawer_entry_title) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(TalnolorApp activity, String title) {
        for (View row : rows(activity)) {
            if (((TextView) row.findViewById(R.id.drawer_entry_title)).getText().toString().equals(title)) return row;
        }
        // The missing title becomes the failure message.
        throw new AssertionError(title);
    }

    @Test
    public void theDrawerShowsTheSideDrawerEntriesAndAStationTableClickOpensItsScreen() throws Exception {
        TalnolorApp activity = openDrawer();
        List<String> titles = new ArrayList<>();
        for (View row : rows(activity)) titles.add(((TextView) row.findViewById(R.id.drawer_entry_title)).getText().toString());
        // The exact list checks both order and count: thirteen titles.
        assertEquals(List.of("Connection search", "Saved connections", "Station board", "Train search", "Mobility map",
                "Live map", "Notifications", "News", "Passenger rights", "Contact", "Settings", "Questions and answers",
                "About"), titles);

        row(activity, "Station board").performClick();
        // Clicking Station board puts a LocationSearchScreen into screen_container, closes the
        // drawer and marks only that row selected.
        TestServer.awaitMain(() -> activity.getSupportFragmentManager().findFragmentById(R.id.screen_container) instanceof LocationSearchScreen);
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertTrue(row(activity, "Station board").isSelected());
        assertFalse(row(activity, "Connection search").isSelected());

        // An action whose screen is not in this program opens nothing.
        row(activity, "Live map").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.screen_container) instanceof LocationSearchScreen);
    }

    @Test
    public void anEntryWithAPendingIntentSendsIt() {
        // An immutable PendingIntent for ARActivity. The entry carries it, and a click on its row
        // must start that activity.
        PendingIntent intent = PendingIntent.getActivity(app, 0, new Intent(app, ARActivity.class), PendingIntent.FLAG_IMMUTABLE);
        DrawerEntryHolder.getInstance().setEntries(List.of(new NavigationMenuEntry("ar", "Station view", R.drawable.haf_nav_info, 20, intent)));
        TalnolorApp activity = openDrawer();
        row(activity, "Station view").performClick();
        assertEquals(ARActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnreadPushMessageShowsTheBadge() throws Exception {
        // The message is stored before the drawer opens. The badge check waits, as the badge may
        // appear later on the main thread.
        PushManager.getInstance().getStore().addMessage("1", "Delays on line U1");
        TalnolorApp activity = openDrawer();
        TestServer.awaitMain(() -> row(activity, "Notifications").findViewById(R.id.drawer_entry_badge).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(activity, "News").findViewById(R.id.drawer_entry_badge).getVisibility());
    }

    @Test
    @Config(qualifiers = "w300dp-h600dp-mdpi")
    public void aNarrowWindowKeepsAnActionBarHeightFree() {
        TalnolorApp activity = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        // At mdpi a dp is one pixel. A 300-wide window leaves 300 − 56 = 244 for the drawer,
        // keeping an action bar's height free.
        assertEquals(300 - 56, new TalnolorDrawerProvider().getDrawerWidth(activity));
    }

    @Test
    public void aWideWindowGetsTheMaximumWidth() {
        TalnolorApp activity = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        // At 400 dp, 400 − 56 = 344 exceeds the cap of 5 × 56 = 280. Both the activity and the
        // application context give 280.
        assertEquals(56 * 5, new TalnolorDrawerProvider().getDrawerWidth(activity));
        assertEquals(56 * 5, new TalnolorDrawerProvider().getDrawerWidth(app));
    }
}
