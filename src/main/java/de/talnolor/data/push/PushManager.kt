package de.talnolor.data.push

import app.theme.PushEvents
import app.theme.WidgetStorageManager

import de.talnolor.utils.livedata.Event

/**
 * The push messages and subscriptions that the app holds. What delivers them is outside this
 * program; the store keeps them.
 */
class PushManager private constructor() {
    val store = PushStore()

    companion object {
        private val INSTANCE = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = INSTANCE
    }
}

/**
 * Push messages (read or not) and subscriptions, kept in the app's storage.
 */
class PushStore {
    private fun messages() = WidgetStorageManager.getStorage("push.messages")

    private fun subscriptions() = WidgetStorageManager.getStorage("push.subscriptions")

    /** Keeps a message as unread, and tells the observers of [PushEvents]. */
    fun addMessage(id: String, text: String) {
        messages().put(id, "unread:$text")
        PushEvents.updates.postValue(Event())
    }

    fun hasUnreadMessages(): Boolean = messages().keys().any { messages().get(it)?.startsWith("unread:") == true }

    fun hasActiveSubscriptions(): Boolean = subscriptions().keys().isNotEmpty()
}
