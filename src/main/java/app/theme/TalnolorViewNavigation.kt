package app.theme

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows screens in the main activity's container. Each screen goes on the back stack above the
 * start page, so back returns to the screen before it.
 */
class TalnolorViewNavigation(private val activity: FragmentActivity, private val containerId: Int) {
    /**
     * Shows the screen. The flags are the caller's display options; this host shows every screen
     * the same way.
     */
    fun showScreen(screen: Fragment, flags: Int) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, screen)
            .addToBackStack(null)
            .commit()
    }

    /** Shows the start page, below every other screen. */
    fun showStartPage(screen: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, screen)
            .commit()
    }
}
