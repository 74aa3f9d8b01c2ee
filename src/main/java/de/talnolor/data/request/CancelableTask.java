package de.talnolor.data.request;

import java.util.concurrent.Future;

/**
 * A running request. Once cancelled, its callback is not called.
 */
public class CancelableTask {
    private volatile boolean cancelled;
    private Future<?> future;

    void setFuture(Future<?> future) {
        this.future = future;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        if (future != null) {
            future.cancel(true);
        }
    }
}
