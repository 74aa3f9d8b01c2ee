package app.theme

import android.view.View

import de.talnolor.data.history.SmartLocationCandidate
import de.talnolor.ui.draganddrop.DragAndDropLayout
import de.talnolor.utils.LocationUtils

/**
 * A favourite dropped on the dial's drop area asks for a trip from the current position to it.
 */
class DialDragAndDropListener(private val screen: DialRequestScreen) : DragAndDropLayout.DragAndDropEventListener {
    override fun onDrop(view: View) {
        val destination = (view.tag as? SmartLocationCandidate)?.location ?: return
        screen.onLocationsSelected(LocationUtils.createCurrentPosition(screen.requireContext()), destination)
    }
}
