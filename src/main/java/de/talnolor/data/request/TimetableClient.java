/*
 * Sends blocking HTTP GET requests to the timetable server and turns its JSON array answers into
 * app objects. Each query builds its parameters, calls get for the body and array to parse it,
 * then converts the elements. Any failure along the way becomes a ServerException: an unreachable
 * server, an error status or bad JSON. runAsync moves such a call onto a shared thread pool and
 * returns its outcome on the main thread through a Callback, guarded by a CancelableTask.
 */
package de.talnolor.data.request;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.data.Departure;
import app.common.data.DepartureList;
import app.common.data.Journey;
import app.common.data.Trip;
import app.theme.MainConfig;
import de.talnolor.data.Location;

/**
 * The app's one client of the timetable server, whose address is the setting
 * TIMETABLE_SERVER_URL. Its requests block: run them off the main thread, for example through
 * {@link #runAsync}.
 */
public final class TimetableClient {
    /**
     * A cached pool reuses idle threads and starts a new one when all are busy, so concurrent
     * requests do not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Gets the result of a request, or its failure, on the main thread. */
    public interface Callback<T> {
        void onResult(T result);

        void onFailure(ServerException error);
    }

    private TimetableClient() {
    }

    /** Stations whose name contains the text, best first. */
    public static List<Location> searchLocations(String input) throws ServerException {
        return stations(array(get("locations", "input", input)));
    }

    /** Stations within the radius (metres) of a point in micro-degrees, nearest first, with their distance. */
    public static List<Location> nearbyStations(int x, int y, int radius) throws ServerException {
        return stations(array(get("nearby", "x", x, "y", y, "radius", radius)));
    }

    /** The next departures of a station from the given time; products 0 means all products. */
    public static DepartureList departures(Location station, Calendar time, int products, int max) throws ServerException {
        // Only HH:mm is sent, so the server gets no date. Every departure's journey is tied to the
        // station asked for, not to one from the answer.
        JSONArray answer = array(get("departures", "station", place(station), "time", clock(time), "products", products, "max", max));
        DepartureList departures = new DepartureList();
        for (int i = 0; i < answer.length(); i++) {
            JSONObject d = answer.optJSONObject(i);
            departures.add(new Departure(d.optString("time"), d.optString("platform"),
                    new Journey(d.optString("line"), d.optInt("product"), d.optString("direction"), station)));
        }
        return departures;
    }

    /** Trips from one place to another, leaving at or after the given time. */
    public static List<Trip> trips(Location from, Location to, Calendar time, int max) throws ServerException {
        JSONArray answer = array(get("trips", "from", place(from), "to", place(to), "time", clock(time), "max", max));
        List<Trip> trips = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            JSONObject t = answer.optJSONObject(i);
            JSONArray legs = t.optJSONArray("legs");
            List<Trip.Leg> tripLegs = new ArrayList<>();
            for (int l = 0; l < legs.length(); l++) {
                JSONObject leg = legs.optJSONObject(l);
                // optString turns a JSON null into the text "null". The isNull check keeps a null
                // or missing line as a Java null instead.
                tripLegs.add(new Trip.Leg(leg.isNull("line") ? null : leg.optString("line"),
                        leg.optString("from"), leg.optString("to"), leg.optString("dep")));
            }
            trips.add(new Trip(t.optString("dep"), t.optString("arr"), t.optInt("changes"), tripLegs));
        }
        return trips;
    }

    /**
     * Runs a request on a background thread and hands its outcome to the callback on the main
     * thread, unless the returned task is cancelled first.
     */
    public static <T> CancelableTask runAsync(final Callable<T> request, final Callback<T> callback) {
        // The task exists before submission so the worker lambda can check it. setFuture then lets
        // cancel interrupt the running thread.
        final CancelableTask task = new CancelableTask();
        task.setFuture(EXECUTOR.submit(() -> {
            ServerException error;
            try {
                final T result = request.call();
                MAIN.post(() -> {
                    // The cancel flag is read on the main thread at delivery time. A cancel made
                    // on the main thread before this runs suppresses the callback, even when the
                    // request has already finished.
                    if (!task.isCancelled()) callback.onResult(result);
                });
                return;
            } catch (ServerException e) {
                error = e;
            } catch (Exception e) {
                // Any other exception, such as a runtime error while converting the answer, is
                // reported as status 0 with its message. A null message becomes the text "null".
                error = new ServerException(0, String.valueOf(e.getMessage()));
            }
            final ServerException failure = error;
            MAIN.post(() -> {
                if (!task.isCancelled()) callback.onFailure(failure);
            });
        }));
        return task;
    }

    /** How the server knows a place: its station number, else its coordinates, else its name. */
    static String place(Location location) {
        // Precedence example: station number 8000 gives "8000" whatever its coordinates. Without a
        // number, x 13400000 and y 52500000 give "13400000,52500000". A place at exactly 0,0 falls
        // through to its name.
        if (location.getStationNumber() > 0) {
            return String.valueOf(location.getStationNumber());
        }
        if (location.getX() != 0 || location.getY() != 0) {
            return location.getX() + "," + location.getY();
        }
        return location.getName();
    }

    private static String clock(Calendar time) {
        // Locale.ROOT keeps ASCII digits. For example, 7:05 pm gives "19:05".
        return String.format(Locale.ROOT, "%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
    }

    private static List<Location> stations(JSONArray answer) {
        List<Location> stations = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            JSONObject s = answer.optJSONObject(i);
            Location location = new Location(s.optString("name"));
            // Every parsed station gets type 1 plus the answer's number, coordinates, product mask
            // and distance. optInt leaves a missing field at 0.
            location.setType(1);
            location.setStationNumber(s.optInt("number"));
            location.setX(s.optInt("x"));
            location.setY(s.optInt("y"));
            location.setProductMask(s.optInt("products"));
            location.setDistance(s.optInt("distance"));
            stations.add(location);
        }
        return stations;
    }

    private static JSONArray array(String body) throws ServerException {
        try {
            // The answer must be a top-level JSON array. An object or other text is reported as a
            // status-0 "Bad answer".
            return new JSONArray(body);
        } catch (JSONException e) {
            throw new ServerException(0, "Bad answer: " + e.getMessage());
        }
    }

    /** GETs a request with its parameters given as name, value, name, value, ... */
    private static String get(String request, Object... parameters) throws ServerException {
        // Example: get("nearby", "x", 1, "y", 2, "radius", 500) requests
        // <server>/nearby?x=1&y=2&radius=500. Parameters must come in name-value pairs, and only
        // the values are URL-encoded.
        StringBuilder url = new StringBuilder(MainConfig.INSTANCE.getString("TIMETABLE_SERVER_URL", "")).append('/').append(request);
        for (int i = 0; i < parameters.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(parameters[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(parameters[i + 1]), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            int status = connection.getResponseCode();
            // For statuses of 400 and above the body is on the error stream, which can be null;
            // read then returns an empty body.
            String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (status >= 400) {
                String message = body;
                try {
                    // A JSON error body supplies its "error" field as the message, falling back to
                    // the whole body when that field is absent.
                    message = new JSONObject(body).optString("error", body);
                } catch (JSONException ignored) {
                    // The body is no JSON: it is the message.
                }
                throw new ServerException(status, message);
            }
            return body;
        } catch (IOException e) {
            // ServerException is an IOException, so the one thrown above lands here and is
            // rethrown unchanged. Without this check its status would be replaced by 0.
            if (e instanceof ServerException) {
                throw (ServerException) e;
            }
            throw new ServerException(0, "Server not reachable: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // All bytes are collected before decoding, so a UTF-8 character split across two reads
            // still decodes correctly. The loop ends when read returns -1.
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
