/*
 * Stand-in for the timetable server, which can't be had here. A small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to 127.0.0.1, that computes every answer from the stations and
 * lines of a small data file (stubs/timetable.txt). Requests and answers: stubs/README.md.
 *
 * Start: java stubs/java/timetable/TimetableServer.java <port, 0 for any free one> [data file]
 */
package timetable;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TimetableServer {
    /** Walking speed, as the app reckons it: 0.012 minutes per metre. */
    static final double WALK_MINUTES_PER_METRE = 0.012;

    static final class Station {
        final int number, x, y, products;
        final String name;

        Station(int number, int x, int y, int products, String name) {
            this.number = number;
            this.x = x;
            this.y = y;
            this.products = products;
            this.name = name;
        }
    }

    /** One line in one direction: its stops and their minutes from the first stop. */
    static final class Route {
        final String line, platform;
        final int product, headway, first, last;
        final List<Station> stops = new ArrayList<>();
        final List<Integer> offsets = new ArrayList<>();

        Route(String line, int product, int headway, int first, int last, String platform) {
            this.line = line;
            this.product = product;
            this.headway = headway;
            this.first = first;
            this.last = last;
            this.platform = platform;
        }

        Station direction() {
            return stops.get(stops.size() - 1);
        }

        /** Index of the station on this route, where a train leaves it; -1 where none does. */
        int departureIndex(Station station) {
            int i = stops.indexOf(station);
            return i == stops.size() - 1 ? -1 : i;
        }

        /**
         * The first time at or after {@code time} (minutes from midnight, past 1440 on the next
         * day) that a train leaves stop {@code i}; after the day's last train, the next day's first.
         */
        int nextDeparture(int i, int time) {
            int day = Math.floorDiv(time, 1440) * 1440;
            int fromStart = time - day - offsets.get(i) - first;
            int k = Math.max(0, Math.floorDiv(fromStart + headway - 1, headway));
            int start = first + k * headway;
            return (start > last ? day + 1440 + first : day + start) + offsets.get(i);
        }
    }

    /** A failure answered with an HTTP status and a message. */
    static final class RequestError extends Exception {
        final int status;

        RequestError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final List<Station> stations = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();

    TimetableServer(List<String> data) {
        Map<Integer, Station> byNumber = new HashMap<>();
        for (String row : data) {
            String[] f = row.trim().split("\\s+");
            if (f[0].equals("station")) {
                Station s = new Station(Integer.parseInt(f[1]), (int) Math.round(Double.parseDouble(f[3]) * 1E6),
                        (int) Math.round(Double.parseDouble(f[2]) * 1E6), Integer.parseInt(f[4]),
                        String.join(" ", List.of(f).subList(5, f.length)));
                stations.add(s);
                byNumber.put(s.number, s);
            } else if (f[0].equals("line")) {
                Route forth = new Route(f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), minutes(f[4]), minutes(f[5]), "1");
                Route back = new Route(f[1], forth.product, forth.headway, forth.first, forth.last, "2");
                List<Integer> runs = new ArrayList<>();
                for (int i = 6; i < f.length; i++) {
                    String[] stop = f[i].split("\\+");
                    forth.stops.add(byNumber.get(Integer.parseInt(stop[0])));
                    runs.add(stop.length > 1 ? Integer.parseInt(stop[1]) : 0);
                }
                int total = 0;
                for (int run : runs) {
                    total += run;
                    forth.offsets.add(total);
                }
                for (int i = forth.stops.size() - 1; i >= 0; i--) {
                    back.stops.add(forth.stops.get(i));
                    back.offsets.add(total - forth.offsets.get(i));
                }
                routes.add(forth);
                routes.add(back);
            }
        }
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    static String clock(int minutes) {
        return String.format(Locale.ROOT, "%02d:%02d", (minutes / 60) % 24, minutes % 60);
    }

    /** Great-circle distance in metres between two points in micro-degrees. */
    static int distance(int x1, int y1, int x2, int y2) {
        double lat1 = Math.toRadians(y1 / 1E6), lat2 = Math.toRadians(y2 / 1E6);
        double dLat = lat2 - lat1, dLon = Math.toRadians((x2 - x1) / 1E6);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    // ---- the four requests ----

    /** Stations whose name contains the text: names that start with it first, then the shorter. */
    List<Station> search(String text) {
        String t = text.toLowerCase(Locale.ROOT);
        List<Station> hits = new ArrayList<>();
        for (Station s : stations) {
            if (s.name.toLowerCase(Locale.ROOT).contains(t)) hits.add(s);
        }
        hits.sort(Comparator.comparingInt((Station s) -> s.name.toLowerCase(Locale.ROOT).indexOf(t))
                .thenComparingInt(s -> s.name.length()).thenComparing(s -> s.name));
        return hits;
    }

    /** A station given by number or by name; a name must match one station exactly or alone. */
    Station station(String given) throws RequestError {
        for (Station s : stations) {
            if (String.valueOf(s.number).equals(given) || s.name.equalsIgnoreCase(given)) return s;
        }
        List<Station> hits = search(given);
        if (hits.isEmpty()) throw new RequestError(404, "Unknown station: " + given);
        if (hits.size() > 1) throw new RequestError(409, "Station not unique: " + given);
        return hits.get(0);
    }

    List<Map<String, Object>> nearby(int x, int y, int radius, int max) {
        List<Map<String, Object>> near = new ArrayList<>();
        for (Station s : stations) {
            int d = distance(x, y, s.x, s.y);
            if (d <= radius) {
                Map<String, Object> m = station(s);
                m.put("distance", d);
                near.add(m);
            }
        }
        near.sort(Comparator.comparingInt(m -> (Integer) m.get("distance")));
        return near.subList(0, Math.min(max, near.size()));
    }

    /** The next departures of every line that leaves the station, at most max of each, the first max of all. */
    List<Map<String, Object>> departures(Station station, int time, int products, int max) {
        List<Map<String, Object>> deps = new ArrayList<>();
        for (Route r : routes) {
            int i = r.departureIndex(station);
            if (i < 0 || (products != 0 && (r.product & products) == 0)) continue;
            int t = r.nextDeparture(i, time);
            for (int n = 0; n < max; n++, t = r.nextDeparture(i, t + 1)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("minutes", t);
                m.put("time", clock(t));
                m.put("line", r.line);
                m.put("product", r.product);
                m.put("direction", r.direction().name);
                m.put("platform", r.platform);
                deps.add(m);
            }
        }
        deps.sort(Comparator.comparingInt(m -> (Integer) m.get("minutes")));
        deps = new ArrayList<>(deps.subList(0, Math.min(max, deps.size())));
        deps.forEach(m -> m.remove("minutes"));
        return deps;
    }

    /** One end of a trip: a station, or a point walked to or from the nearest station. */
    final class End {
        final Station station;
        final int walk;

        End(String given) throws RequestError {
            String[] xy = given.split(",");
            if (xy.length == 2 && xy[0].matches("-?\\d+") && xy[1].matches("-?\\d+")) {
                int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
                station = stations.stream().min(Comparator.comparingInt(s -> distance(x, y, s.x, s.y))).get();
                walk = (int) Math.ceil(distance(x, y, station.x, station.y) * WALK_MINUTES_PER_METRE);
            } else {
                station = station(given);
                walk = 0;
            }
        }
    }

    /** A ride from stop {@code from} to stop {@code to} of a route, leaving at {@code dep}. */
    static final class Ride {
        final Route route;
        final int from, to, dep;

        Ride(Route route, int from, int to, int dep) {
            this.route = route;
            this.from = from;
            this.to = to;
            this.dep = dep;
        }

        int arr() {
            return dep + route.offsets.get(to) - route.offsets.get(from);
        }
    }

    /** The earliest arrival from one station to another leaving at or after time: one ride, or two with one change. */
    List<Ride> connection(Station start, Station target, int time) {
        List<Ride> best = null;
        for (Route r1 : routes) {
            int i = r1.departureIndex(start);
            if (i < 0) continue;
            int dep1 = r1.nextDeparture(i, time);
            for (int k = i + 1; k < r1.stops.size(); k++) {
                Ride first = new Ride(r1, i, k, dep1);
                if (r1.stops.get(k) == target) {
                    best = better(best, List.of(first));
                    break;
                }
                for (Route r2 : routes) {
                    int m = r2.line.equals(r1.line) ? -1 : r2.departureIndex(r1.stops.get(k));
                    int n = m < 0 ? -1 : r2.stops.indexOf(target);
                    if (n > m) best = better(best, List.of(first, new Ride(r2, m, n, r2.nextDeparture(m, first.arr()))));
                }
            }
        }
        return best;
    }

    static List<Ride> better(List<Ride> a, List<Ride> b) {
        if (a == null) return b;
        int arrA = a.get(a.size() - 1).arr(), arrB = b.get(b.size() - 1).arr();
        if (arrA != arrB) return arrB < arrA ? b : a;
        if (a.get(0).dep != b.get(0).dep) return b.get(0).dep > a.get(0).dep ? b : a;
        return b.size() < a.size() ? b : a;
    }

    List<Map<String, Object>> trips(End from, End to, int time, int max) throws RequestError {
        if (from.station == to.station) throw new RequestError(400, "Start and target are the same place");
        List<Map<String, Object>> trips = new ArrayList<>();
        int leave = time;
        while (trips.size() < max) {
            List<Ride> rides = connection(from.station, to.station, leave + from.walk);
            if (rides == null) break;
            List<Map<String, Object>> legs = new ArrayList<>();
            int dep = rides.get(0).dep - from.walk;
            if (from.walk > 0) legs.add(walk("Start", from.station.name, dep));
            for (Ride ride : rides) {
                Map<String, Object> leg = new LinkedHashMap<>();
                leg.put("line", ride.route.line);
                leg.put("from", ride.route.stops.get(ride.from).name);
                leg.put("to", ride.route.stops.get(ride.to).name);
                leg.put("dep", clock(ride.dep));
                legs.add(leg);
            }
            int arr = rides.get(rides.size() - 1).arr();
            if (to.walk > 0) legs.add(walk(to.station.name, "Target", arr));
            Map<String, Object> trip = new LinkedHashMap<>();
            trip.put("dep", clock(dep));
            trip.put("arr", clock(arr + to.walk));
            trip.put("changes", rides.size() - 1);
            trip.put("legs", legs);
            trips.add(trip);
            leave = dep + 1;
        }
        if (trips.isEmpty()) throw new RequestError(404, "No connection found");
        return trips;
    }

    static Map<String, Object> walk(String from, String to, int dep) {
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("line", null);
        leg.put("from", from);
        leg.put("to", to);
        leg.put("dep", clock(dep));
        return leg;
    }

    static Map<String, Object> station(Station s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("number", s.number);
        m.put("name", s.name);
        m.put("x", s.x);
        m.put("y", s.y);
        m.put("products", s.products);
        return m;
    }

    // ---- HTTP ----

    Object answer(String path, Map<String, String> q) throws RequestError {
        switch (path) {
            case "/locations": {
                List<Object> hits = new ArrayList<>();
                for (Station s : search(required(q, "input"))) hits.add(station(s));
                return hits;
            }
            case "/nearby":
                return nearby(number(q, "x", null), number(q, "y", null), number(q, "radius", 2000), number(q, "max", 25));
            case "/departures":
                return departures(station(required(q, "station")), time(q), number(q, "products", 0), number(q, "max", 10));
            case "/trips":
                return trips(new End(required(q, "from")), new End(required(q, "to")), time(q), number(q, "max", 3));
            default:
                throw new RequestError(404, "Unknown request: " + path);
        }
    }

    static String required(Map<String, String> q, String name) throws RequestError {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new RequestError(400, "Missing parameter: " + name);
        return v;
    }

    static int number(Map<String, String> q, String name, Integer fallback) throws RequestError {
        String v = q.get(name);
        if (v == null && fallback != null) return fallback;
        try {
            return Integer.parseInt(required(q, name));
        } catch (NumberFormatException e) {
            throw new RequestError(400, "Bad parameter: " + name + "=" + v);
        }
    }

    static int time(Map<String, String> q) throws RequestError {
        String v = required(q, "time");
        if (!v.matches("\\d{1,2}:\\d{2}")) throw new RequestError(400, "Bad parameter: time=" + v);
        return minutes(v);
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        String body;
        try {
            body = json(answer(exchange.getRequestURI().getPath(), q));
        } catch (RequestError e) {
            status = e.status;
            body = json(Map.of("error", e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String json(Object value) {
        if (value == null) return "null";
        if (value instanceof Number) return value.toString();
        if (value instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (b.length() > 1) b.append(',');
                b.append(json(e.getKey().toString())).append(':').append(json(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (value instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : (List<?>) value) {
                if (b.length() > 1) b.append(',');
                b.append(json(o));
            }
            return b.append(']').toString();
        }
        StringBuilder b = new StringBuilder("\"");
        for (char c : value.toString().toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    /** Starts the server on 127.0.0.1 and the given port (0: any free port); returns it running. */
    public static HttpServer start(int port, Path data) throws IOException {
        TimetableServer timetable = new TimetableServer(Files.readAllLines(data, StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", timetable::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: TimetableServer <port, 0 for any free one> [data file]");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/timetable.txt"));
        System.out.println("Timetable server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
