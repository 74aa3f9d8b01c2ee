package app.theme

import androidx.lifecycle.MutableLiveData

import de.talnolor.utils.livedata.Event

/**
 * Tells that the push messages or subscriptions changed.
 */
object PushEvents {
    @JvmField
    val updates = MutableLiveData<Event>()
}
