/*
 * Shows the outcome of the latest dial search, which DialRequestViewModel.startJourney puts into
 * the shared DialJourney.trips. The screen observes that value for the life of its view. A success
 * clears the message and lists one text entry per trip, built by describe. A failure shows the
 * error's message and leaves any earlier list in place.
 */
package app.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData

import app.common.data.Trip

import de.talnolor.android.R

/**
 * The trips that the dial screen found: departure, arrival and changes of each, with its rides and
 * walks.
 */
class DialResultScreen : BaseScreen() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.haf_screen_dial_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.haf_title_dial_result))
        val message = view.requireViewById<TextView>(R.id.dial_result_message)
        val list = view.requireViewById<ListView>(R.id.dial_result_trips)
        DialJourney.trips.observe(viewLifecycleOwner) { result ->
            result.onSuccess { trips ->
                message.text = ""
                list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, trips.map { describe(it) })
            }.onFailure { message.text = it.message }
        }
    }

    /**
     * Starts with a summary line from the trip string, then adds one line per leg: its departure,
     * its line or the walk label when the leg has none, and from → to.
     */
    private fun describe(trip: Trip): String = buildString {
        append(getString(R.string.haf_dial_result_trip, trip.departure, trip.arrival, trip.changes))
        for (leg in trip.legs) {
            append('\n').append(leg.departure).append(' ')
            append(leg.line ?: getString(R.string.haf_dial_result_walk)).append("  ").append(leg.from).append(" → ").append(leg.to)
        }
    }
}

/**
 * The trips of the latest dial request, or why there are none.
 */
object DialJourney {
    @JvmField
    val trips = MutableLiveData<Result<List<Trip>>>()
}
