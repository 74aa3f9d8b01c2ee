package de.talnolor.tooltip

import android.view.View

/**
 * A hint shown to the user once: about the whole screen, or targeted at a menu item or view.
 * Its text, when none is given, is the string resource named by its key.
 */
class Tooltip(
    val key: String,
    val type: Type,
    val text: CharSequence?,
    val targetItemId: Int,
    val targetView: View?,
    val order: Int
) {
    enum class Type {
        SCREEN,
        TARGETED
    }
}
