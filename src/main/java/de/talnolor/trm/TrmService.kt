package de.talnolor.trm

import android.app.Activity
import android.view.ViewGroup

import app.theme.TrmBannerListeners

/**
 * The marketing banners' service (outside this program; see app.theme.TrmHelper).
 */
interface TrmService {
    fun addBanner(activity: Activity, container: ViewGroup, position: TrmBannerPosition, listeners: TrmBannerListeners)

    fun addLoyaltyBanner(activity: Activity, container: ViewGroup)
}

/** Where a banner shows. */
enum class TrmBannerPosition {
    NAVIGATION_DRAWER_TOP,
    NAVIGATION_DRAWER_BOTTOM
}
