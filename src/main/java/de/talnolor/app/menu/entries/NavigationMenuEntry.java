package de.talnolor.app.menu.entries;

import android.app.PendingIntent;

/**
 * An entry that navigates by its tag, or sends its pending intent when it has one.
 */
public class NavigationMenuEntry extends ClickableMenuEntry {
    private final String tag;

    public NavigationMenuEntry(String tag, CharSequence title, int icon, int order) {
        this(tag, title, icon, order, null);
    }

    public NavigationMenuEntry(String tag, CharSequence title, int icon, int order, PendingIntent onClickIntent) {
        super(title, icon, order, onClickIntent);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
