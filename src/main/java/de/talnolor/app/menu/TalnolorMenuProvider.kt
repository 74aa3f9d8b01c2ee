package de.talnolor.app.menu

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import de.talnolor.app.menu.entries.ClickableMenuEntry

/**
 * Base of the navigation menus: the active entry's tag, the navigation that entries run, and
 * changes to the entries that wait to be applied.
 */
abstract class TalnolorMenuProvider : Parcelable {
    var activeTag: String? = null
    var navigationDelegate: MainNavigationHandler? = null
    val navigationMenuUpdater = NavigationMenuUpdater()

    abstract fun getContentView(): View?

    abstract fun getNavigationMenu(activity: android.app.Activity, menuDelegate: MenuActionDelegate): View?

    abstract fun prepareMenu(context: Context)

    abstract fun applyPendingChanges()

    abstract fun updateSelectedItem(activeTag: String?)

    abstract fun getDrawerWidth(context: Context): Int

    fun removeEntry(entry: ClickableMenuEntry) {
        navigationMenuUpdater.remove(entry)
        applyPendingChanges()
    }

    /** Marks the entry with the tag as the selected one, in every menu that shows. */
    fun onItemSelected(context: Context, tag: String?) {
        selectedTag.value = tag
    }

    /** Changes to the entries, applied to the list that the menu shows. */
    class NavigationMenuUpdater {
        private val removed = mutableListOf<ClickableMenuEntry>()

        fun remove(entry: ClickableMenuEntry) {
            removed.add(entry)
        }

        fun applyChanges(entries: MutableList<ClickableMenuEntry>) {
            entries.removeAll(removed)
            removed.clear()
        }
    }

    /** Keeps the selected entry current while the menu's view is in a window. */
    inner class SelectedItemObserver : View.OnAttachStateChangeListener, Observer<String?> {
        override fun onChanged(value: String?) = updateSelectedItem(value)

        override fun onViewAttachedToWindow(v: View) = selectedTag.observeForever(this)

        override fun onViewDetachedFromWindow(v: View) = selectedTag.removeObserver(this)
    }

    companion object {
        /** The tag of the screen that the user navigated to last. */
        @JvmField
        val selectedTag = MutableLiveData<String?>()
    }
}
