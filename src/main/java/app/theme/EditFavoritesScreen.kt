/*
 * Edits the favourites kept in TakeMeThereStore. The list follows the store's live items. The add
 * button opens LocationSearchScreen with REQUEST_KEY, and the location it returns under that key
 * is added to the store.
 */
package app.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.setFragmentResultListener

import de.talnolor.android.R
import de.talnolor.data.Location

/**
 * Lists the favourites; a tap removes one, and the add action finds a place through the location
 * search.
 */
class EditFavoritesScreen : BaseScreen() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so it is in place when the search
        // screen pops itself and then posts its result; the bundle holds the Location under the
        // same key as the request.
        setFragmentResultListener(REQUEST_KEY) { key, result ->
            TakeMeThereStore.instance.add(result.getSerializable(key) as Location)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.haf_screen_edit_favorites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.haf_action_dial_edit_favorites))
        val list = view.requireViewById<ListView>(R.id.favorites_list)
        TakeMeThereStore.instance.itemsLiveData.observe(viewLifecycleOwner) { items ->
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items.map { it.location?.name })
            // Set anew with each list, so a tapped position indexes the same items the adapter
            // shows, and that item is removed by its id.
            list.setOnItemClickListener { _, _, position, _ -> TakeMeThereStore.instance.remove(items[position].id) }
        }
        view.requireViewById<View>(R.id.favorites_add).setOnClickListener {
            ViewNavigationProvider.provideTalnolorViewNavigation(this)
                .showScreen(LocationSearchScreen.newInstance(REQUEST_KEY), 0)
        }
    }

    private companion object {
        const val REQUEST_KEY = "takeMeThereAdd"
    }
}
