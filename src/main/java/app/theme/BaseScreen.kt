package app.theme

import androidx.fragment.app.Fragment

/**
 * Base of the screens that TalnolorApp shows: the title that the host shows with the screen, and
 * whether the screen is the app's start page.
 */
open class BaseScreen : Fragment() {
    private var title: CharSequence? = null

    @JvmField
    var mStartPage = false

    fun setTitle(title: CharSequence?) {
        this.title = title
        if (isResumed) {
            requireActivity().title = title
        }
    }

    override fun onResume() {
        super.onResume()
        title?.let { requireActivity().title = it }
    }
}
