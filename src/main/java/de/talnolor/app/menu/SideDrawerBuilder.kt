package de.talnolor.app.menu

import android.content.Context

import de.talnolor.app.menu.entries.ClickableMenuEntry
import de.talnolor.app.menu.entries.NavigationMenuEntry

object SideDrawerBuilder {
    /** The entries of the side drawer's actions (MenuConfig), in their order. */
    @JvmStatic
    fun getEntries(context: Context): MutableList<ClickableMenuEntry> =
        NavigationMenuBuilder().apply { sideDrawer() }.actions.mapIndexed { order, action ->
            NavigationMenuEntry(action.tag, context.getString(action.title), action.icon, order)
        }.toMutableList()
}
