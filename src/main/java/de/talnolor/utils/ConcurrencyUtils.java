/*
 * Runs tasks on a shared cached thread pool, which reuses idle threads and creates new ones when
 * all are busy.
 */
package de.talnolor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConcurrencyUtils {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ConcurrencyUtils() {
    }

    public static void runOnBackgroundThread(Runnable task) {
        BACKGROUND.execute(task);
    }
}
