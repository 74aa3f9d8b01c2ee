package de.talnolor.utils.livedata;

import java.util.HashSet;
import java.util.Set;

/**
 * Something that happened, handled once by each consumer, told apart by its key.
 */
public class Event {
    private final Set<String> consumers = new HashSet<>();

    public synchronized boolean isConsumed(String key) {
        return consumers.contains(key);
    }

    public synchronized void consume(String key) {
        consumers.add(key);
    }
}
