package app.theme

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import de.talnolor.data.Location
import de.talnolor.data.history.SmartLocationCandidate
import de.talnolor.data.request.TimetableClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The dial screen's state: the favourites on the circle (from [TakeMeThereStore]), the request to
 * validate, and whether a search is running. A request handed in through the screen's arguments
 * (under [ARG_REQUEST]) is validated first.
 */
class DialRequestViewModel(handle: SavedStateHandle) : ViewModel() {
    val locations: LiveData<List<SmartLocationCandidate>> =
        TakeMeThereStore.instance.itemsLiveData.map { items -> items.map { SmartLocationCandidate(it.location) } }

    val requestParams = OnceLiveData<TalnolorConnectionRequestParams?>(handle.remove(ARG_REQUEST))

    val loading = MutableLiveData(false)

    fun createProposal(from: Location, to: Location) {
        loading.value = true
        requestParams.value = TalnolorConnectionRequestParams(from, to)
    }

    /** Searches the trips of the request on the server; [DialJourney] gets them, or the failure. */
    fun startJourney(params: LocationSearchResult): Job = viewModelScope.launch {
        loading.value = true
        DialJourney.trips.value = withContext(Dispatchers.IO) {
            runCatching { TimetableClient.trips(params.start, params.target, Calendar.getInstance(), 3) }
        }
        loading.value = false
    }

    /** The request is done. */
    fun resetRequest() {
        requestParams.value = null
    }

    companion object {
        const val ARG_REQUEST = "requestParams"
    }
}

/**
 * Hands each value to an observer once, so a screen whose view comes back does not get the last
 * request again.
 */
class OnceLiveData<T>(value: T) : MutableLiveData<T>(value) {
    private val pending = AtomicBoolean(value != null)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
