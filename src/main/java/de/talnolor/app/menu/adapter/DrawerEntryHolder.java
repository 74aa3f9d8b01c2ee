package de.talnolor.app.menu.adapter;

import java.util.ArrayList;
import java.util.List;

import de.talnolor.app.menu.entries.ClickableMenuEntry;

/**
 * The entries of the navigation drawer, shared by every drawer of the app: those of the side
 * drawer's config, merged once, and those that other parts add.
 */
public final class DrawerEntryHolder {
    private static final DrawerEntryHolder INSTANCE = new DrawerEntryHolder();

    private final List<ClickableMenuEntry> entries = new ArrayList<>();
    private boolean hasConfigEntries;

    private DrawerEntryHolder() {
    }

    public static DrawerEntryHolder getInstance() {
        return INSTANCE;
    }

    public synchronized List<ClickableMenuEntry> getEntries() {
        return new ArrayList<>(entries);
    }

    public synchronized void setEntries(List<ClickableMenuEntry> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
    }

    public synchronized boolean hasConfigEntries() {
        return hasConfigEntries;
    }

    public synchronized void setHasConfigEntries(boolean hasConfigEntries) {
        this.hasConfigEntries = hasConfigEntries;
    }
}
