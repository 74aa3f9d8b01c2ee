/*
 * Holds who receives position updates and how far apart they come. setInterval returns the
 * request, so calls can be chained, and the interval starts at 10000 ms.
 */
package de.talnolor.positioning.request;

import de.talnolor.positioning.ILocationServiceListener;

/**
 * A request for position updates: who gets them, and how often (milliseconds).
 */
public class LocationServiceRequest {
    private final ILocationServiceListener listener;
    private long interval = 10000;

    public LocationServiceRequest(ILocationServiceListener listener) {
        this.listener = listener;
    }

    public LocationServiceRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public ILocationServiceListener getListener() {
        return listener;
    }
}
