package app.common.data;

/**
 * One departure at a station: its time ("HH:MM"), platform and journey.
 */
public class Departure {
    private final String time;
    private final String platform;
    private final Journey journey;

    public Departure(String time, String platform, Journey journey) {
        this.time = time;
        this.platform = platform;
        this.journey = journey;
    }

    public String getTime() {
        return time;
    }

    public String getPlatform() {
        return platform;
    }

    public Journey getJourney() {
        return journey;
    }

    /** The line's name. */
    public String getName() {
        return journey.getName();
    }
}
