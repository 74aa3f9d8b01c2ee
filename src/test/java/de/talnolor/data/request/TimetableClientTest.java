/*
 * Checks the timetable client's four request kinds (location search, nearby stations, departures
 * and trips) against the test server started before each test. It also checks that an error reply
 * from that server comes back as a ServerException carrying its status and message. Each request
 * is a static call on TimetableClient, and the first station returned by nearbyStations is reused
 * as the input for departures.
 */
package de.talnolor.data.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import app.common.data.DepartureList;
import app.common.data.Trip;
import de.talnolor.TestServer;
import de.talnolor.data.Location;

@RunWith(RobolectricTestRunner.class)
public class TimetableClientTest {
    /**
     * Keeps today's date and the current seconds and milliseconds, changing only hour and minute;
     * at(8, 3) gives today at 08:03:ss, so the expected times below follow from the daily
     * timetable pattern alone.
     */
    private static Calendar at(int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time;
    }

    /**
     * Runs before each test, so every request has the server there to answer it.
     */
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void getsTheFourAnswers() throws Exception {
        List<Location> found = TimetableClient.searchLocations("HAFEN");
        assertEquals(2, found.size());
        assertEquals("Talnolor Hafen", found.get(0).getName());
        assertEquals("Talnolor Flughafen", found.get(1).getName());
        // A search with no hit yields an empty list rather than null.
        assertTrue(TimetableClient.searchLocations("nowhere").isEmpty());

        List<Location> near = TimetableClient.nearbyStations(16372100, 48208500, 850);
        assertEquals(3, near.size());
        assertEquals("Talnolor Domplatz", near.get(0).getName());
        assertEquals(0, near.get(0).getDistance());
        assertEquals("Rathaus", near.get(2).getName());
        assertEquals(844, near.get(2).getDistance());
        assertEquals(256, near.get(2).getProductMask());
        assertEquals(1008, near.get(2).getStationNumber());

        // U1 runs every 5 minutes both ways: at Domplatz from 05:02 towards the main station and
        // from 05:05 towards Nordtor.
        DepartureList departures = TimetableClient.departures(near.get(0), at(8, 3), 0, 3);
        // From 08:03 the next U1 towards the main station is 08:07, since 08:02 has already
        // passed, and towards Nordtor it is 08:05, so the Nordtor departure comes first.
        assertEquals(3, departures.size());
        assertEquals("08:05", departures.get(0).getTime());
        assertEquals("Talnolor Nordtor", departures.get(0).getJourney().getDirection());
        assertEquals("08:07", departures.get(1).getTime());
        assertEquals("U1", departures.get(1).getName());
        assertEquals("Talnolor Hauptbahnhof", departures.get(1).getJourney().getDirection());
        assertEquals("Talnolor Domplatz", departures.get(0).getJourney().getStation().getName());

        // From a point beside Rathaus to the airport: a walk, tram 2, then the REX.
        Location point = Location.createLocation("here", "16360000,48207000");
        List<Trip> trips = TimetableClient.trips(point, new Location("Talnolor Flughafen"), at(8, 0), 1);
        Trip trip = trips.get(0);
        // The first leg has no line, so the one change counted is between tram 2 and the REX.
        assertEquals(1, trip.getChanges());
        assertEquals(3, trip.getLegs().size());
        assertNull(trip.getLegs().get(0).line);
        assertEquals("2", trip.getLegs().get(1).line);
        assertEquals("REX", trip.getLegs().get(2).line);
        assertEquals("08:33", trip.getArrival());
    }

    @Test
    public void turnsServerErrorsIntoServerExceptions() throws Exception {
        // fail() is reached only if departures returns normally; an exception of another type
        // escapes the catch and fails the test as well.
        try {
            TimetableClient.departures(new Location("Atlantis"), at(8, 0), 0, 5);
            fail();
        } catch (ServerException e) {
            assertEquals(404, e.status);
            assertEquals("Unknown station: Atlantis", e.getMessage());
        }
    }
}
