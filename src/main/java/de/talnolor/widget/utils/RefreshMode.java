package de.talnolor.widget.utils;

/**
 * What a widget refresh loads again: the nearby stations and their departures, or the departures
 * of the shown station only.
 */
public enum RefreshMode {
    ONLINE_REFRESH_ALL("online.all"),
    ONLINE_REFRESH_STATIONTABLE("online.stationtable");

    private final String value;

    RefreshMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    /** The mode that toString() wrote, or null for any other value. */
    public static RefreshMode fromValue(String value) {
        for (RefreshMode mode : values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        return null;
    }
}
