/*
 * Collects more-screen groups in call order; group() fully configures a new group builder before
 * appending it.
 */
package de.talnolor.app.menu

import androidx.annotation.StringRes

class MoreScreenBuilder {
    private val groupList = ArrayList<MoreScreenGroupBuilder>()
    val groups: List<MoreScreenGroupBuilder> get() = groupList

    fun group(@StringRes title: Int = 0, configure: MoreScreenGroupBuilder.() -> Unit) {
        MoreScreenGroupBuilder(title).also {
            it.configure()
            groupList += it
        }
    }
}
