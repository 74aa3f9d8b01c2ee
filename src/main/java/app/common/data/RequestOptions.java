package app.common.data;

/**
 * Options of a request to the timetable server: the products asked for (0 means all).
 */
public class RequestOptions {
    public int products;
}
