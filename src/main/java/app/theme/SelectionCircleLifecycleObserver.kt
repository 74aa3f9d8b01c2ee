package app.theme

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import de.talnolor.ui.view.CircularLayout

/**
 * Removes the circle's layout listener when the view that holds them is destroyed.
 */
class SelectionCircleLifecycleObserver(
    private val circle: CircularLayout,
    private val listener: SelectionCircleLayoutListener
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        circle.removeOnLayoutChangeListener(listener)
    }
}
