package app.theme

import de.talnolor.data.rss.RssChannel

/**
 * Suspend step used while updating push events: hands [subscription] to the given channel.
 */
internal fun pushSyncUpdateEvents(subscription: PushSubscription): suspend (RssChannel) -> Unit = { channel ->
    channel.syncEvents(subscription)
}
