/*
 * More-screen action that takes MobilityMap's tag, title and icon but opens the mobilitymap module
 * screen.
 */
package de.talnolor.app.menu

import androidx.fragment.app.FragmentActivity

import de.talnolor.app.menu.navigationactions.MobilityMap

import app.theme.ModuleScreen

object MoreScreenMap: NavigationActionWrapper(MobilityMap) {
    override fun createScreen(activity: FragmentActivity): ModuleScreen? = ModuleScreen.create("mobilitymap")
}
