package app.theme

import android.content.Context

import de.talnolor.maps.flyout.FlyoutContent
import de.talnolor.model.CheckableGroup
import de.talnolor.tariff.xbook.ui.XbookFragment

/**
 * A [ZeroArgFunction] implementation that returns a value depending on [kind] and the [source] object.
 */
class ValueSupplier(
    @JvmField val kind: Int,
    @JvmField val source: Any
) : ZeroArgFunction {
    override fun invoke(): Any {
        // kind decides both the cast of source and the result type. A source that doesn't match
        // its kind throws ClassCastException.
        when (kind) {
            0 -> {
                val checkedItems = source as CheckableGroup
                // Without config the result is always NO. Example: [YES, YES] gives YES, [YES, NO]
                // gives PARTIAL, and [NO, NO] or an empty list gives NO.
                if (checkedItems.config != null) {
                    // At least one item is not NO
                    if (!checkedItems.items.all { it.checkState == CheckState.NO }) {
                        // All items YES gives YES, any other mix gives PARTIAL
                        if (checkedItems.items.all { it.checkState == CheckState.YES }) return CheckState.YES
                        return CheckState.PARTIAL
                    }
                }

                return CheckState.NO
            }

            1 -> {
                val filterEntry: FlyoutContent = source as FlyoutContent
                return FlyoutContentHolder(filterEntry)
            }

            2 -> {
                val value = source as Float
                return value
            }

            else -> {
                // Every kind other than 0 to 2 lands here, and requireContext throws if the
                // fragment is not attached.
                val context: Context = (source as XbookFragment).requireContext()
                return XbookContextHelper(context)
            }
        }
    }
}
