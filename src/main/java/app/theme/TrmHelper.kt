package app.theme

import de.talnolor.trm.TrmService

/**
 * Stand-in for the marketing banners (an ad service, which is not rebuilt here): there is no
 * banner service, so no banner shows.
 */
object TrmHelper {
    /** The banner that the main screen shows, if any. */
    var currentBanner: Any? = null

    fun getService(): TrmService? = null
}

/** What a banner reports back; the default listens to nothing. */
open class TrmBannerListeners {
    companion object {
        @JvmField
        val DEFAULT = TrmBannerListeners()
    }
}
