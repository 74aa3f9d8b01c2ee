/*
 * Two shared updaters mark the push entry of a menu list. getBadgeUpdater shows a badge when there
 * is unread content, and getHighlightUpdater highlights the entry when subscriptions are active.
 */
package de.talnolor.app.menu

import de.talnolor.app.menu.entries.ClickableMenuEntry
import de.talnolor.app.menu.entries.NavigationMenuEntry
import de.talnolor.app.menu.navigationactions.Push

/**
 * Marks the push entry: the badge for unread messages or news, the highlight for active
 * subscriptions.
 */
abstract class PushEntryUpdater {
    fun updateEntries(activeSubscriptions: Boolean, unread: Boolean, entries: List<ClickableMenuEntry>) {
        for (entry in entries) {
            // Only navigation entries with the push tag change; every such entry is updated and
            // the rest are left as they are.
            if (entry is NavigationMenuEntry && entry.tag == Push.tag) update(entry, activeSubscriptions, unread)
        }
    }

    protected abstract fun update(entry: ClickableMenuEntry, activeSubscriptions: Boolean, unread: Boolean)

    companion object {
        // Each updater is one stateless instance, so callers share it.
        private val BADGE = object : PushEntryUpdater() {
            override fun update(entry: ClickableMenuEntry, activeSubscriptions: Boolean, unread: Boolean) {
                // Ignores activeSubscriptions; the highlight updater likewise ignores unread.
                entry.setBadge(unread)
            }
        }
        private val HIGHLIGHT = object : PushEntryUpdater() {
            override fun update(entry: ClickableMenuEntry, activeSubscriptions: Boolean, unread: Boolean) {
                entry.setHighlighted(activeSubscriptions)
            }
        }

        @JvmStatic
        fun getBadgeUpdater(): PushEntryUpdater = BADGE

        @JvmStatic
        fun getHighlightUpdater(): PushEntryUpdater = HIGHLIGHT
    }
}
