package de.talnolor;

import java.nio.file.Path;

import timetable.TimetableServer;

/**
 * Starts the stand-in timetable server (stubs/) in this JVM on a free port, once, and points the
 * app's setting TIMETABLE_SERVER_URL at it.
 */
public final class TestServer {
    private TestServer() {
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty("TIMETABLE_SERVER_URL") == null) {
            int port = TimetableServer.start(0, Path.of("stubs/timetable.txt")).getAddress().getPort();
            System.setProperty("TIMETABLE_SERVER_URL", "http://127.0.0.1:" + port);
        }
    }
}
