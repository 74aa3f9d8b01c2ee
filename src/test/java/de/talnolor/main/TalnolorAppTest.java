package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.talnolor.TestServer;
import de.talnolor.android.R;

@RunWith(RobolectricTestRunner.class)
public class TalnolorAppTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Builds the activity from an ACTION_VIEW intent carrying the link and takes it through setup,
     * so it is created, started and resumed before the test looks at it.
     */
    private static TalnolorApp open(String url) {
        return Robolectric.buildActivity(TalnolorApp.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
    }

    @Test
    public void stationBoardUrlShowsTheStationsDepartures() throws Exception {
        TalnolorApp app = open("talnolor://stboard?input=Rathaus");
        ListView departures = app.findViewById(R.id.stationboard_departures);
        TestServer.awaitMain(() -> departures.getCount() > 0);
        assertEquals("Rathaus", ((TextView) app.findViewById(R.id.stationboard_station)).getText().toString());
        String first = departures.getAdapter().getItem(0).toString();
        assertTrue(first, first.matches("\\d\\d:\\d\\d   2   (Universitaet|Westbahnhof)"));
    }

    @Test
    public void unknownStationShowsTheClientsError() throws Exception {
        TalnolorApp app = open("talnolor://stboard?input=Atlantis");
        TextView message = app.findViewById(R.id.stationboard_message);
        TestServer.awaitMain(() -> message.getText().length() > 0);
        assertEquals("Unknown station: Atlantis", message.getText().toString());
    }

    @Test
    public void boardWithoutStationAsksTheLocationSearch() throws Exception {
        TalnolorApp app = open("talnolor://stboard?input=");
        ((EditText) app.findViewById(R.id.location_search_input)).setText("hafen");
        ListView results = app.findViewById(R.id.location_search_results);
        TestServer.awaitMain(() -> results.getCount() == 2);
        assertEquals("Talnolor Hafen", results.getAdapter().getItem(0).toString());

        results.performItemClick(null, 0, 0);
        // The board's list may not exist yet right after the tap, so the null check comes before
        // the cast.
        TestServer.awaitMain(() -> app.findViewById(R.id.stationboard_departures) != null
                && ((ListView) app.findViewById(R.id.stationboard_departures)).getCount() > 0);
        assertEquals("Talnolor Hafen", ((TextView) app.findViewById(R.id.stationboard_station)).getText().toString());
    }
}
