package app.common.data;

import java.util.ArrayList;

/**
 * The departures of a station, in time order.
 */
public class DepartureList extends ArrayList<Departure> {
}
