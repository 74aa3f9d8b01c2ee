package de.talnolor.app.menu.entries;

import android.app.PendingIntent;

/**
 * An entry of the navigation menu: its title, icon and place in the order, the badge and highlight
 * that it shows, and the pending intent that a click sends, if any.
 */
public class ClickableMenuEntry implements Comparable<ClickableMenuEntry> {
    private final CharSequence title;
    private final int icon;
    private final int order;
    private final PendingIntent onClickIntent;
    private boolean badge;
    private boolean highlighted;

    public ClickableMenuEntry(CharSequence title, int icon, int order, PendingIntent onClickIntent) {
        this.title = title;
        this.icon = icon;
        this.order = order;
        this.onClickIntent = onClickIntent;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public PendingIntent getOnClickIntent() {
        return onClickIntent;
    }

    public boolean hasBadge() {
        return badge;
    }

    public void setBadge(boolean badge) {
        this.badge = badge;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public int compareTo(ClickableMenuEntry other) {
        return Integer.compare(order, other.order);
    }
}
