package app.theme

import androidx.fragment.app.Fragment

import de.talnolor.main.TalnolorApp

object ViewNavigationProvider {
    /** The navigation of the main activity that shows the fragment. */
    @JvmStatic
    fun provideTalnolorViewNavigation(fragment: Fragment): TalnolorViewNavigation =
        (fragment.requireActivity() as TalnolorApp).navigation
}
