/*
 * Sizes the circle to the smaller side of the drag-and-drop area each time a layout changes.
 */
package app.theme

import android.view.View

import de.talnolor.ui.draganddrop.DragAndDropLayout
import de.talnolor.ui.view.CircularLayout

/**
 * Keeps the circle square and as large as the drag-and-drop area allows.
 */
class SelectionCircleLayoutListener(
    private val circle: CircularLayout,
    private val dragAndDropLayout: DragAndDropLayout
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val size = minOf(dragAndDropLayout.width, dragAndDropLayout.height)
        val params = circle.layoutParams
        // The size is zero before the area is laid out; the equality check stops the resize from
        // retriggering itself, e.g. a 1080×1500 area sets 1080 just once.
        if (size > 0 && (params.width != size || params.height != size)) {
            params.width = size
            params.height = size
            circle.post { circle.layoutParams = params }
        }
    }
}
