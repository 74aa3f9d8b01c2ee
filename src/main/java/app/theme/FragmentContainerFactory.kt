package app.theme

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentContainerView

import de.talnolor.android.R

/**
 * A factory class that creates a new [FragmentContainerView] with the id fragment_map.
 *
 * @param container The view whose context is used to create the [FragmentContainerView].
 */
class FragmentContainerFactory(@JvmField val container: ViewGroup) : ViewFactory {
    override fun createView(): View {
        return FragmentContainerView(container.context).apply {
            // The fixed id lets fragment transactions target this container through
            // R.id.fragment_map.
            id = R.id.fragment_map
        }
    }
}
