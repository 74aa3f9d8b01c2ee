package de.talnolor.data.rss

import app.theme.WidgetStorageManager

/**
 * The news feeds' items that the app holds. What fetches them is outside this program; the store
 * keeps them.
 */
class RssManager private constructor() {
    val store = RssStore()

    companion object {
        @JvmStatic
        val instance = RssManager()
    }
}

/** News items, each marked read or unread, kept in the app's storage. */
class RssStore {
    fun hasUnreadItems(): Boolean {
        val items = WidgetStorageManager.getStorage("rss.items")
        return items.keys().any { items.get(it) == "unread" }
    }
}
