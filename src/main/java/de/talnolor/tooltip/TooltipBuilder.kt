package de.talnolor.tooltip

import android.view.View
import android.widget.TextView

import app.theme.WidgetStorageManager

/**
 * Shows the screen's tooltips one at a time, lowest order first, in the given view. A tap on it,
 * or removing the tooltip, marks the tooltip as seen, so it never shows again.
 */
class TooltipBuilder(private val view: TextView) {
    private val seen = WidgetStorageManager.getStorage("tooltips")
    val tooltips = mutableListOf<Tooltip>()

    init {
        view.setOnClickListener { tooltips.minByOrNull { it.order }?.let { removeTooltip(it.key) } }
    }

    fun addTooltip(key: String, type: Tooltip.Type, text: CharSequence?, targetItemId: Int, targetView: View?,
                   order: Int, onShown: Runnable?) {
        if (seen.get(key) == null && tooltips.none { it.key == key }) {
            tooltips.add(Tooltip(key, type, text, targetItemId, targetView, order))
            show()
            onShown?.run()
        }
    }

    fun removeTooltip(key: String) {
        seen.put(key, "1")
        tooltips.removeAll { it.key == key }
        show()
    }

    private fun show() {
        val next = tooltips.minByOrNull { it.order }
        view.visibility = if (next == null) View.GONE else View.VISIBLE
        if (next != null) {
            val res = view.resources
            view.text = next.text ?: res.getText(res.getIdentifier(next.key, "string", view.context.packageName))
        }
    }
}
