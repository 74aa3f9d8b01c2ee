package app.theme

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import de.talnolor.android.R
import de.talnolor.data.Location
import de.talnolor.data.request.ServerException
import de.talnolor.data.request.TimetableClient

import de.talnolor.data.request.CancelableTask

/**
 * Finds a place by name on the timetable server. The picked [Location] goes back to the caller as
 * a fragment result under the request key that the caller gave, in the bundle under the same key.
 */
class LocationSearchScreen : BaseScreen() {
    private var search: CancelableTask? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.haf_screen_location_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.haf_title_location_search))
        val adapter = ArrayAdapter<Location>(requireContext(), android.R.layout.simple_list_item_1)
        val message = view.requireViewById<TextView>(R.id.location_search_message)
        val results = view.requireViewById<ListView>(R.id.location_search_results)
        results.adapter = adapter
        results.setOnItemClickListener { _, _, position, _ ->
            val key = requireArguments().getString(ARG_REQUEST_KEY)!!
            // Leaves first, so a caller that opens another screen for the result opens it on top.
            parentFragmentManager.popBackStack()
            setFragmentResult(key, bundleOf(key to adapter.getItem(position)))
        }
        view.requireViewById<EditText>(R.id.location_search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                search?.cancel()
                val input = s.toString().trim()
                if (input.isEmpty()) {
                    adapter.clear()
                    return
                }
                search = TimetableClient.runAsync({ TimetableClient.searchLocations(input) },
                    object : TimetableClient.Callback<List<Location>> {
                        override fun onResult(result: List<Location>) {
                            adapter.clear()
                            adapter.addAll(result)
                            message.text = if (result.isEmpty()) getString(R.string.haf_location_search_none) else ""
                        }

                        override fun onFailure(error: ServerException) {
                            adapter.clear()
                            message.text = error.message
                        }
                    })
            }
        })
    }

    override fun onDestroyView() {
        search?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_REQUEST_KEY = "requestKey"

        @JvmStatic
        fun newInstance(requestKey: String) = LocationSearchScreen().apply {
            arguments = bundleOf(ARG_REQUEST_KEY to requestKey)
        }
    }
}

/**
 * Opens the location search for the start of a request; the pick comes back under the request key.
 * The search offers the server's places, whatever the request holds.
 */
fun openStartLocationSearch(context: Context, navigation: TalnolorViewNavigation, params: LocationSearchResult,
                            withCurrentPosition: Boolean, requestKey: String) {
    navigation.showScreen(LocationSearchScreen.newInstance(requestKey), 0)
}

/** Opens the location search for the target of a request, as [openStartLocationSearch] does. */
fun openTargetLocationSearch(context: Context, navigation: TalnolorViewNavigation, params: LocationSearchResult,
                             withCurrentPosition: Boolean, requestKey: String) {
    navigation.showScreen(LocationSearchScreen.newInstance(requestKey), 0)
}
