/*
 * Small view helpers: a typed lookup of a required view, visibility that takes a hidden view out
 * of layout, and the theme's action bar height.
 */
package de.talnolor.utils

import android.content.Context
import android.util.TypedValue
import android.view.View

object ViewUtils {
    @JvmStatic
    fun <T : View> hafRequireViewById(view: View, id: Int): T = view.requireViewById(id)

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The theme's action bar height in pixels; 0 when the theme has none. */
    @JvmStatic
    fun getActionBarHeight(context: Context): Int {
        val value = TypedValue()
        // With resolveRefs true, references are followed to the dimension itself, which is
        // converted for the display: 56dp at density 2 gives 112 pixels.
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true))
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics) else 0
    }
}
