package de.talnolor.utils

import android.view.View

object ViewUtils {
    @JvmStatic
    fun <T : View> hafRequireViewById(view: View, id: Int): T = view.requireViewById(id)

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
