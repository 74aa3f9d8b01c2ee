package app.common.data;

import java.util.List;

/**
 * A trip from one place to another: its legs, rides and walks, with departure and arrival times
 * ("HH:MM").
 */
public class Trip {
    private final String departure;
    private final String arrival;
    private final int changes;
    private final List<Leg> legs;

    public Trip(String departure, String arrival, int changes, List<Leg> legs) {
        this.departure = departure;
        this.arrival = arrival;
        this.changes = changes;
        this.legs = legs;
    }

    public String getDeparture() {
        return departure;
    }

    public String getArrival() {
        return arrival;
    }

    public int getChanges() {
        return changes;
    }

    public List<Leg> getLegs() {
        return legs;
    }

    /**
     * A ride on a line, or a walk when the line is null.
     */
    public static class Leg {
        public final String line;
        public final String from;
        public final String to;
        public final String departure;

        public Leg(String line, String from, String to, String departure) {
            this.line = line;
            this.from = from;
            this.to = to;
            this.departure = departure;
        }
    }
}
