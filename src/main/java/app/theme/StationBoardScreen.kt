/*
 * Shows departures for the station held in the fragment arguments. Without one, onCreate pushes a
 * location search. Its pick comes back as a fragment result, goes into the arguments so it
 * survives recreation, and starts load. load also runs each time the screen starts.
 */
package app.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener

import de.talnolor.android.R
import de.talnolor.data.Location
import de.talnolor.data.request.ServerException
import de.talnolor.data.request.TimetableClient

import app.common.data.DepartureList

import java.util.Calendar
import de.talnolor.data.request.CancelableTask

/**
 * The departures of a station from now on: time, line and direction. Opened without a station, it
 * asks for one through the location search.
 */
class StationBoardScreen : BaseScreen() {
    private var station: Location? = null
    /**
     * At most one request is in flight: each load cancels the previous one before replacing it.
     */
    private var request: CancelableTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        station = requireArguments().getSerializable(ARG_STATION) as Location?
        setFragmentResultListener(REQUEST_KEY) { key, result ->
            station = result.getSerializable(key) as Location
            requireArguments().putSerializable(ARG_STATION, station)
            load()
        }
        // A recreated screen has saved state, so the search is not pushed a second time.
        if (station == null && savedInstanceState == null) {
            ViewNavigationProvider.provideTalnolorViewNavigation(this)
                .showScreen(LocationSearchScreen.newInstance(REQUEST_KEY), 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.haf_screen_stationboard, container, false)

    override fun onStart() {
        super.onStart()
        setTitle(getString(R.string.haf_title_stationboard))
        load()
    }

    private fun load() {
        // Nothing is shown until a station is known, e.g. while the search screen is still open.
        val station = station ?: return
        val view = requireView()
        val message = view.requireViewById<TextView>(R.id.stationboard_message)
        // A new adapter for each load, so a reload starts from an empty list instead of adding to
        // the old rows.
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        view.requireViewById<TextView>(R.id.stationboard_station).text = station.name
        view.requireViewById<ListView>(R.id.stationboard_departures).adapter = adapter
        request?.cancel()
        request = TimetableClient.runAsync({ TimetableClient.departures(station, Calendar.getInstance(), 0, 20) },
            object : TimetableClient.Callback<DepartureList> {
                override fun onResult(result: DepartureList) {
                    // Clears any earlier message when departures arrive; an empty result shows the
                    // no-departures text instead.
                    message.text = if (result.isEmpty()) getString(R.string.haf_stationboard_none) else ""
                    // One row per departure: time, line name and direction, separated by three
                    // spaces.
                    adapter.addAll(result.map { "${it.time}   ${it.name}   ${it.journey.direction}" })
                }

                override fun onFailure(error: ServerException) {
                    // The list stays empty, since this load's new adapter got no rows.
                    message.text = error.message
                }
            })
    }

    override fun onStop() {
        request?.cancel()
        super.onStop()
    }

    companion object {
        private const val ARG_STATION = "station"
        private const val REQUEST_KEY = "stationBoardLocation"

        @JvmStatic
        fun newInstance(station: Location?) = StationBoardScreen().apply {
            arguments = bundleOf(ARG_STATION to station)
        }
    }
}
