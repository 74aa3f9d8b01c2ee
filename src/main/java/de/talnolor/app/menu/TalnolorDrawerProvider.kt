/*
 * Builds the app's navigation drawer. getNavigationMenu inflates the drawer once per activity,
 * puts a head view into a HeaderAdapterWrapper around TalnolorDrawerAdapter, and fills the banner
 * placeholders from the TRM service. prepareMenu merges the SideDrawerBuilder entries into the
 * shared DrawerEntryHolder once. Clicks come back through onEntryClicked, which either sends a
 * pending intent or navigates by tag. The push listener on the content view recomputes unread and
 * subscription state on a background thread and writes it to the adapter on the UI thread.
 * getNavigationMenu must run first, because it sets menuDelegate and the lateinit placeholders.
 */
package de.talnolor.app.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator

import de.talnolor.android.R
import de.talnolor.app.menu.adapter.DrawerEntryHolder
import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter
import de.talnolor.app.menu.entries.ClickableMenuEntry
import de.talnolor.app.menu.entries.NavigationMenuEntry
import de.talnolor.data.push.PushManager
import de.talnolor.data.rss.RssManager
import de.talnolor.ticketing.EosDrawerToggleProvider
import de.talnolor.trm.TrmBannerPosition
import de.talnolor.trm.TrmService
import de.talnolor.utils.AppUtils
import de.talnolor.utils.ConcurrencyUtils
import de.talnolor.utils.ViewUtils
import de.talnolor.utils.livedata.Event

import app.theme.AdAppLauncher
import app.theme.HeaderAdapterWrapper
import app.theme.MainConfig
import app.theme.PushEvents
import app.theme.TrmBannerListeners
import app.theme.TrmHelper

import java.util.Collections

import kotlin.math.min

open class TalnolorDrawerProvider : TalnolorMenuProvider(), EosDrawerToggleProvider, TalnolorDrawerAdapter.OnEntryClickListener {
    /**
     * Upper bound for the drawer width: the default increment in pixels times a float multiplier
     * resource, truncated to Int. For example, 56 px times 5.0 gives 280.
     */
    private fun getDrawerMaximumWidth(context: Context): Int {
        val multiplier = TypedValue()
        val incr = context.resources.getDimensionPixelSize(R.dimen.haf_android_default_increment)
        context.resources.getValue(R.dimen.haf_android_drawer_defincr_multiplier, multiplier, true)
        return (incr.toFloat() * multiplier.float).toInt()
    }

    /**
     * Optional ad header, inflated only when WAYFINDER_AD_ENABLED is set.
     */
    private var oebbAdView: View? = null
    private val drawerAdapter = TalnolorDrawerAdapter(this)
    /**
     * Banner containers bound in getNavigationMenu; reading them earlier throws, as with any
     * uninitialized lateinit.
     */
    private lateinit var trmTopPlaceholder: ViewGroup
    private lateinit var trmBottomPlaceholder: ViewGroup
    private lateinit var trmLoyaltyPlaceholder: ViewGroup
    /**
     * Replaced on every getNavigationMenu call and needed by onEntryClicked to close the drawer.
     */
    private var menuDelegate: MenuActionDelegate? = null
    /**
     * Inflated drawer root, reused as long as it belongs to the requesting activity.
     */
    private var content: View? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun getActionBarDrawerToggle(context: Activity, drawerLayout: DrawerLayout): ActionBarDrawerToggle {
        return NavigationDrawerManager.MyDrawerToggle(context, drawerLayout, 0, 0)
    }

    /**
     * Keeps an action-bar-height strip of the window uncovered but never exceeds the maximum. For
     * example, a 360 px window with a 56 px action bar gives 304, which a 280 maximum caps to 280.
     */
    override fun getDrawerWidth(context: Activity): Int {
        val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context).bounds
        return min(bounds.width() - ViewUtils.getActionBarHeight(context), getDrawerMaximumWidth(context))
    }

    override fun getContentView() = content

    @SuppressLint("InflateParams")
    override fun getNavigationMenu(activity: Activity, menuDelegate: MenuActionDelegate): View? {
        this.menuDelegate = menuDelegate
        // For the same activity, the existing view is returned and only the banners are re-added.
        // A view from another activity falls through, and everything below is rebuilt for the new
        // one.
        content?.let {
            if (it.context == activity) {
                showTrmBanners(activity)
                return content
            }
        }

        // Rebuild path: the navigation handler, the entries and the views are all created anew for
        // this activity.
        navigationDelegate = MainNavigationHandler(activity)

        prepareMenu(activity)

        content = LayoutInflater.from(activity).inflate(R.layout.haf_nav_drawer_layout, null)

        val listView = content!!.findViewById<RecyclerView>(R.id.drawer_list)
        val wrapper = HeaderAdapterWrapper(drawerAdapter)
        val headView = LayoutInflater.from(activity).inflate(R.layout.haf_drawer_head, listView, false)

        val headers = wrapper.headers
        // Keeps the same view from being added twice to the wrapper's header list.
        if (!headers.contains(headView)) headers.add(headView)

        listView.adapter = wrapper
        trmTopPlaceholder = headView.findViewById(R.id.trm_nav_banner_placeholder_top)
        trmBottomPlaceholder = content!!.findViewById(R.id.trm_nav_banner_placeholder_bottom)
        trmLoyaltyPlaceholder = content!!.findViewById(R.id.trm_nav_banner_placeholder_loyalty)

        // Both listeners are attached to the new content view. The push listener refreshes the
        // badges on every attach and follows push events until detach.
        registerForPushUpdates()
        registerForSelectedItemUpdates()
        showTrmBanners(activity)

        // The ad header is added below the head view only when the config flag is on; the flag
        // defaults to off.
        if (MainConfig.instance.getBoolean("WAYFINDER_AD_ENABLED", false)) {
            oebbAdView = LayoutInflater.from(activity).inflate(R.layout.oebb_sidedrawer_ad_view, null)
            if (oebbAdView != null) {
                if (!headers.contains(oebbAdView)) headers.add(oebbAdView!!)
                updateOebbAdView()
            }
        }

        return content
    }

    private fun registerForPushUpdates() {
        content?.addOnAttachStateChangeListener(PushUpdateObserver())
    }

    private fun registerForSelectedItemUpdates() {
        content?.addOnAttachStateChangeListener(SelectedItemObserver())
    }

    private fun showTrmBanners(activity: Activity) {
        // Adds the top, bottom and loyalty banners. Without a TRM service nothing is added and the
        // placeholders stay as they are.
        val top = trmTopPlaceholder
        val bottom = trmBottomPlaceholder
        val loyalty = trmLoyaltyPlaceholder

        val service: TrmService? = TrmHelper.getService()
        if (service != null) {
            service.addBanner(activity, top, TrmBannerPosition.NAVIGATION_DRAWER_TOP, TrmBannerListeners.DEFAULT)
            service.addBanner(activity, bottom, TrmBannerPosition.NAVIGATION_DRAWER_BOTTOM, TrmBannerListeners.DEFAULT)
            service.addLoyaltyBanner(activity, loyalty)
        }
    }

    private fun updatePushMessageStatus(context: Context) {
        // The store queries run off the UI thread, and only the adapter update is posted back.
        // Unread is true if either push messages or RSS items are unread.
        ConcurrencyUtils.runOnBackgroundThread {
            val holder = PushManager.getInstance()
            val unread = holder.store.hasUnreadMessages() || RssManager.instance.store.hasUnreadItems()
            val activeSubscriptions = PushManager.getInstance().store.hasActiveSubscriptions()
            AppUtils.runOnUiThread {
                val entries = drawerAdapter.getEntries()
                // Badges, then highlights, are applied to the same entry list before it is handed
                // back to the adapter.
                PushEntryUpdater.getBadgeUpdater().updateEntries(activeSubscriptions, unread, entries)
                PushEntryUpdater.getHighlightUpdater().updateEntries(activeSubscriptions, unread, entries)
                drawerAdapter.setEntries(entries)
            }
        }
    }

    override fun onEntryClicked(context: Context, entry: ClickableMenuEntry) {
        // Depends on menuDelegate, set in getNavigationMenu. The drawer closes before any action
        // runs.
        menuDelegate!!.hideMenu()

        // An entry with its own intent fires that intent, and a navigation entry first reports its
        // tag as selected. Without an intent, only navigation entries act, by navigating to their
        // tag.
        if (entry.getOnClickIntent() != null) {
            if (entry is NavigationMenuEntry) onItemSelected(context, entry.getTag())
            handleClickWithPendingIntent(entry.getOnClickIntent())
        } else if (entry is NavigationMenuEntry) {
            handleClickByTag(context, entry.getTag())
        }
        // When an activity switches to a different screen, the drawer banners are re-added, the
        // current banner is cleared and the main top and bottom banner containers are hidden.
        if (entry is NavigationMenuEntry && entry.getTag() != activeTag && context is Activity) {
            val top = context.findViewById<View>(R.id.trm_main_container_top)
            val bottom = context.findViewById<View>(R.id.trm_main_container_bottom)
            showTrmBanners(context)
            TrmHelper.currentBanner = null
            top?.visibility = View.GONE
            bottom?.visibility = View.GONE
        }
    }

    /**
     * A cancelled pending intent is swallowed, so the click only closes the drawer.
     */
    private fun handleClickWithPendingIntent(intent: PendingIntent) {
        try {
            intent.send()
        } catch (e: PendingIntent.CanceledException) {
        }
    }

    private fun handleClickByTag(context: Context, tag: String?) {
        // Null tags and the already active tag are ignored, so picking the current screen does not
        // navigate again.
        if (tag != null && tag != activeTag) {
            navigationDelegate?.performNavigation(context, tag)
        }
    }

    override fun prepareMenu(context: Context) {
        // One-time merge guarded by the holder's flag: the builder entries plus any entries
        // already held are sorted by their natural order and stored. Later calls skip this and
        // only push the active tag.
        if (!DrawerEntryHolder.getInstance().hasConfigEntries()) {
            val entries =
                    SideDrawerBuilder.getEntries(context)
            entries.addAll(DrawerEntryHolder.getInstance().getEntries())
            Collections.sort(entries)
            DrawerEntryHolder.getInstance().setEntries(entries)
            DrawerEntryHolder.getInstance().setHasConfigEntries(true)
        }

        drawerAdapter.setActiveItemTag(activeTag)
    }

    override fun applyPendingChanges() {
        // Changes queued in navigationMenuUpdater are applied to the adapter's entries, and the
        // result is set back on the adapter.
        val entries = drawerAdapter.getEntries()

        navigationMenuUpdater.applyChanges(entries)

        drawerAdapter.setEntries(entries)
    }

    override fun updateSelectedItem(activeTag: String?) {
        this.activeTag = activeTag
        drawerAdapter.setActiveItemTag(this.activeTag)
    }

    fun updateOebbAdView() {
        oebbAdView?.let {
            val actionButton = it.findViewById<Button>(R.id.haf_oebb_ad_action_button)
            if (actionButton != null) {
                val launcher = AdAppLauncher()
                // Offer to open the advertised app when it is installed, otherwise to install it
                actionButton.text = if (it.context.packageManager.getLaunchIntentForPackage("ch.swift.willi") != null) {
                    it.context.resources.getString(R.string.haf_oebb_ad_button_action_open)
                } else {
                    it.context.resources.getString(R.string.haf_oebb_ad_button_action_install)
                }
                // The click goes through AdAppLauncher with the ad view's context, whichever
                // button text was chosen.
                actionButton.setOnClickListener { launcher.launch(oebbAdView!!.context) }
            }
        }
    }

    /**
     * Passes each entry present in the adapter at call time to removeEntry.
     */
    fun removeAllEntries() {
        val entries = drawerAdapter.getEntries()
        for (i in entries.indices) {
            removeEntry(entries[i])
        }
    }

    /**
     * Smart casting selects the Activity overload for activities, which use the window-based
     * width. Any other context gets the resource maximum.
     */
    override fun getDrawerWidth(context: Context): Int {
        return if (context is Activity) {
            getDrawerWidth(context)
        } else {
            getDrawerMaximumWidth(context)
        }
    }

    /**
     * Works only while the content view is attached: it observes PushEvents.updates between attach
     * and detach and refreshes the badges on attach and on each new event.
     */
    inner class PushUpdateObserver : Observer<Any?>, View.OnAttachStateChangeListener {
        var context: Context? = null

        override fun onChanged(value: Any?) {
            // Does nothing without a context or when the event is already consumed under this
            // observer's fixed key. Otherwise it marks the event consumed and posts the refresh to
            // the main thread.
            val consumable = value as Event?
            if (context == null || consumable!!.isConsumed("de.talnolor.app.menu.TalnolorDrawerProvider.PushUpdateObserver")) return

            consumable.consume("de.talnolor.app.menu.TalnolorDrawerProvider.PushUpdateObserver")
            Handler(Looper.getMainLooper()).post { refreshPushMessageStatus(this@TalnolorDrawerProvider, context!!) }
        }

        /**
         * Stores the view's context, refreshes at once so the badges are current when shown, and
         * then observes until detach removes the observer.
         */
        override fun onViewAttachedToWindow(v: View) {
            context = v.context

            refreshPushMessageStatus(this@TalnolorDrawerProvider, context!!)

            PushEvents.updates.observeForever(this)
        }

        override fun onViewDetachedFromWindow(v: View) {
            PushEvents.updates.removeObserver(this)
        }
    }

    companion object {
        @JvmField
        protected val CREATOR = object : Parcelable.Creator<TalnolorDrawerProvider?> {
            override fun createFromParcel(source: Parcel) = null

            override fun newArray(size: Int) = arrayOfNulls<TalnolorDrawerProvider>(0)
        }

        @JvmStatic
        fun refreshPushMessageStatus(drawerProvider: TalnolorDrawerProvider, context: Context) {
            drawerProvider.updatePushMessageStatus(context)
        }
    }
}
