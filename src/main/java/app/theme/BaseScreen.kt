package app.theme

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment

import de.talnolor.main.TalnolorApp
import de.talnolor.tooltip.TooltipBuilder

/**
 * Base of the screens that TalnolorApp shows: the title that the host shows with the screen,
 * whether the screen is the app's start page, its menu actions and tooltips, and the answers to
 * the permission requests made for it.
 */
open class BaseScreen : Fragment() {
    private var title: CharSequence? = null
    private val menuActions = mutableListOf<MenuAction>()

    @JvmField
    var mStartPage = false

    private class MenuAction(val titleId: Int, val iconId: Int, val order: Int, val action: () -> Unit)

    fun setTitle(title: CharSequence?) {
        this.title = title
        if (isResumed) {
            requireActivity().title = title
        }
    }

    /** Adds an action to the screen's menu, shown as an icon where there is room. */
    fun addSimpleMenuAction(titleId: Int, iconId: Int, order: Int, action: () -> Unit) {
        menuActions.add(MenuAction(titleId, iconId, order, action))
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        for (action in menuActions) {
            menu.add(Menu.NONE, action.titleId, action.order, action.titleId)
                .setIcon(action.iconId)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val action = menuActions.firstOrNull { it.titleId == item.itemId } ?: return super.onOptionsItemSelected(item)
        action.action()
        return true
    }

    /** The tooltips of the main activity, or null in another host. */
    fun getTooltipBuilder(): TooltipBuilder? = (activity as? TalnolorApp)?.tooltipBuilder

    /** The answer to a permission request that the main activity made for this screen. */
    open fun onPermissionsResult(result: Map<String, Boolean>) {
    }

    override fun onResume() {
        super.onResume()
        title?.let { requireActivity().title = it }
    }
}
