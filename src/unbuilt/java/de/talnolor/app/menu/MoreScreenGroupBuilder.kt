/*
 * Collects one titled group's items in call order. action() wraps a MoreScreenAction and app() an
 * app id key, each in a MoreScreenItemBuilder run through an optional configure block.
 */
package de.talnolor.app.menu

import androidx.annotation.StringRes

import de.talnolor.app.menu.navigationactions.MoreScreenAction

class MoreScreenGroupBuilder(@StringRes val title: Int) {
    private val entryList = ArrayList<MoreScreenItemBuilder>()
    val entries: List<MoreScreenItemBuilder> get() = entryList

    fun action(action: MoreScreenAction, configure: MoreScreenItemBuilder.() -> Unit = {}) {
        entryList += MoreScreenItemBuilder(action = action).apply(configure)
    }

    fun app(appIdKey: String, configure: MoreScreenItemBuilder.() -> Unit = {}) {
        entryList += MoreScreenItemBuilder(appInfo = appIdKey).apply(configure)
    }
}
