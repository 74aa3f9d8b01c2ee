package app.theme

import android.view.View

/**
 * Creates a view on demand.
 */
fun interface ViewFactory {
    fun createView(): View
}
