package de.talnolor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import timetable.TimetableServer;

/**
 * Starts the stand-in timetable server (stubs/) in this JVM on a free port, once, and points the
 * app's setting TIMETABLE_SERVER_URL at it; and waits for its answers to reach the main thread.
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

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }
}
