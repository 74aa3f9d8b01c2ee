/*
 * Formats the station board entry for a list of journeys, one of which is selected by index, for
 * either departures or arrivals. The selected journey supplies the direction, platform, product
 * icon and station texts, while buildJourneyText joins the times of all journeys and can cut them
 * to a pixel width. buildDescription assembles an accessible description from these parts, and
 * getMessageIcons attaches message icons whose presence is passed on through messagePending. The
 * open getters give subclasses a place to change ellipsizing, line limits and the tag used to look
 * up message rules.
 */
package app.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.StyleSpan

import de.talnolor.app.MainConfig
import de.talnolor.common.R
import de.talnolor.model.StationTableEntry
import de.talnolor.utils.GeneralStationTableUtils
import de.talnolor.utils.TalnolorTextUtils
import de.talnolor.utils.ImageUtils
import de.talnolor.utils.ProductResourceProvider
import de.talnolor.utils.RealtimeFormatter
import de.talnolor.utils.StringUtils

/**
 * Formatter for journey connections in the station board
 *
 *
 * May be extended to override views and methods
 */
open class StationBoardJourneyFormatter(@JvmField val context: Context) {
    /**
     * Every entry is listed in buildJourneyText, while selectedIndex chooses the one whose details
     * are shown.
     */
    @JvmField
    var journeys: ArrayList<StationTableEntry> = ArrayList()
    @JvmField
    var selectedDay: DayFilter? = null
    @JvmField
    var selectedIndex = 0

    /**
     * Whether we show departures or arrivals
     */
    @JvmField
    var departures: Boolean = true
    @JvmField
    var showCountdown = false
    @JvmField
    var compact = false

    @JvmField
    val formatter = RealtimeFormatter(context)
    @JvmField
    var maxIconHeight: Int
    @JvmField
    val attributeIconHeight: Int
    /**
     * Set by buildJourneyText when any listed journey has message icons, and cleared by
     * buildDescription once it has appended the message notice.
     */
    @JvmField
    var messagePending = false

    init {
        this.maxIconHeight = context.resources.getDimensionPixelSize(R.dimen.haf_stationtable_prodicon_maxheight)
        this.attributeIconHeight = GeneralStationTableUtils.getAttributIconHeight(context)

        // Cancelled journeys are shown by the formatter, and this resource is used as its realtime
        // icon.
        formatter.setShowCancelation(true)
        formatter.setRtIconResId(R.drawable.haf_rt_stboard)
    }

    open fun getDirectionText(): CharSequence? {
        val selectedJourney = getSelectedJourney()
        return selectedJourney?.let {
            StringUtils.getJourneyDirection(context, it.journey, departures)
        }
    }

    /**
     * Default of null means no ellipsizing; subclasses may override.
     */
    open fun getEllipsize(): TextUtils.TruncateAt? {
        return null
    }

    /**
     * Integer.MAX_VALUE leaves the line count unlimited by default.
     */
    open fun getMaxLines(): Int {
        return Integer.MAX_VALUE
    }

    /**
     * Also the key under which getMessageIcons looks up message rules, so overriding it changes
     * which icons appear.
     */
    open fun getTag(): String {
        return "StationBoardJourneyInfo"
    }

    /**
     * Appends an optional message string that will be shown at the end of the description
     */
    @JvmField
    var messageBuilder: SpannableStringBuilder? = null

    fun setShowCountdown(show: Boolean) {
        // Only acts on an actual change, so repeated calls with the same value leave the formatter
        // untouched.
        if (this.showCountdown != show) {
            this.showCountdown = show
            if (showCountdown) {
                formatter.setDelayedTimeFormat(MainConfig.DelayedTimeFormat.REAL_ICON)
            } else {
                // Leaving countdown mode restores the globally configured delay format together
                // with the station table delay colour.
                formatter.setDelayedTimeFormat(MainConfig.instance.getDelayedTimeFormat())
                formatter.setDelayColorResource("stationtable")
            }
        }
    }

    /**
     * An index out of range falls back to the first journey: with three journeys and selectedIndex
     * 5 the result is journeys[0]; an empty list yields null.
     */
    fun getSelectedJourney(): StationTableEntry? {
        return when {
            journeys.isEmpty() -> null
            selectedIndex in journeys.indices -> journeys[selectedIndex]
            else -> journeys[0]
        }
    }

    // Builds the description text of the selected journey together with all listed times
    fun buildDescription(): SpannableStringBuilder? {
        // The short minute unit in the time text is later swapped for the spelled-out word with
        // surrounding spaces, so it reads well in the description.
        val minutes = context.getString(R.string.haf_format_stationlist_minuten)
        val spMin = " " + context.getString(R.string.haf_descr_stationlist_minuten) + " "
        val selectedJourney = this.getSelectedJourney() ?: return null

        val stb = selectedJourney.stop
        val productDescription = JourneyDescriptions.product(context, stb.location, selectedJourney)
        val directionDescription = JourneyDescriptions.direction(context, selectedJourney.journey, departures)

        // The platform description is added only when the selected journey has a platform text.
        val platform = when {
            !TextUtils.isEmpty(this.getPlatformText()) -> StringUtils.getPlatformDescription(context, stb, departures) + " "
            else -> ""
        }

        val key = when {
            this.departures -> R.string.haf_descr_stationlist_departures
            else -> R.string.haf_descr_stationlist_arrivals
        }
        val boardType = context.getString(key)

        // A null paint disables the width limit, so every journey time is included.
        val joString = this.buildJourneyText(null, 0)
        val jString = joString.toString().replace(minutes, spMin)

        val platString = StringConcat.begin(platform, " ")
        val changeText = when {
            stb.arrivalPlatformChanged || stb.departurePlatformChanged -> context.getString(R.string.haf_descr_conn_connection_platform_changed)
            else -> ""
        }

        val stmplCountFormat = StringConcatEnd.finish(platString, changeText, " ")

        val builder = SpannableStringBuilder(
            context.resources.getString(
                R.string.haf_descr_stationtable_product_entry,
                productDescription,
                directionDescription,
                stmplCountFormat,
                this.getDepartureStationText(),
                boardType,
                jString
            )
        )

        // Message if the departure is canceled
        if (stb.departureCanceled || stb.arrivalCanceled) {
            val cancel = context.getString(R.string.haf_descr_conn_connection_canceled)
            builder.append(cancel)
        }

        // Optional additional message
        val message = this.messageBuilder
        // The caller's optional message is appended after any cancellation notice.
        if (message != null) {
            builder.append(message)
        }

        // Message if there are messages present
        if (this.messagePending) {
            val messageText = context.getString(R.string.haf_descr_messaging_compact)
            builder.append(messageText)
            // The flag is consumed here, so the notice appears once until buildJourneyText sets it
            // again.
            this.messagePending = false
        }

        return builder
    }

    fun getPlatformColor(): Int {
        val someStuff = this.getSelectedJourney()
        // The changed flag is taken from the departure or arrival side to match the board type;
        // with no selection the normal colour is used.
        val isPlatChanged = when {
            someStuff == null -> false
            departures -> someStuff.stop.departurePlatformChanged
            else -> someStuff.stop.arrivalPlatformChanged
        }

        return when {
            isPlatChanged -> context.getColor(R.color.haf_platform_changed)
            else -> context.getColor(R.color.haf_text_normal)
        }
    }

    fun getPlatformText(): String? {
        val someStuff = this.getSelectedJourney() ?: return null
        someStuff.let {
            // Picks the departure or arrival platform of the selected stop to match the board
            // type.
            val platform = when {
                departures -> StopPlatforms.departurePlatform(it.stop)
                else -> StopPlatforms.arrivalPlatform(it.stop)
            }
            return StringUtils.formatPlatform(context, platform, R.string.haf_descr_platform)
        }
    }

    fun getProductBitmap(): Bitmap? {
        val someStuff = this.getSelectedJourney() ?: return null

        // The product bitmap is limited to maxIconHeight.
        return ProductResourceProvider(context, someStuff.journey)
                .getBitmap(maxIconHeight)
    }

    fun getProductIconResId(): Int {
        val someStuff = this.getSelectedJourney()
        someStuff?.let {
            val stb = when {
                departures -> it.stop.departureRealtime
                else -> it.stop.arrivalRealtime
            }
            // With realtime data the realtime icon is shown for countdowns or when configured as REAL_ICON
            if (RealtimeValues.delayOf(stb) >= 0) {
                // Any non-negative delay value counts as realtime data here; otherwise 0 is
                // returned.
                return when {
                    this.showCountdown -> R.drawable.haf_rt_stboard
                    MainConfig.instance.getDelayedTimeFormat() == MainConfig.DelayedTimeFormat.REAL_ICON -> R.drawable.haf_rt_stboard
                    else -> 0
                }
            }
        }

        return 0
    }

    fun getDepartureStationText(): String? {
        val selectedJourney = this.getSelectedJourney() ?: return null

        val station = selectedJourney.stop.location.name
        val text = when {
            departures -> R.string.haf_descr_departure_station
            else -> R.string.haf_descr_arrival_station
        }
        return context.resources.getString(text, station)
    }

    fun buildJourneyText(paint: TextPaint?, maxWidth: Int): SpannableStringBuilder {
        val selectedDay: MutableList<StationTableEntry> = this.journeys
        val builder = SpannableStringBuilder()
        var width = 0

        // Every entry after the first is preceded by five spaces, and that separator is part of
        // the measured width.
        for (i in selectedDay.indices) {
            val sbJour = SpannableStringBuilder()

            if (i != 0) {
                sbJour.append("     ")
            }

            val jour: StationTableEntry = selectedDay[i]
            val messageIcons = getMessageIcons(jour)

            sbJour.append(TalnolorTextUtils.getTextWithImages(formatTime(jour, i), messageIcons))

            if (!messageIcons.isEmpty()) {
                this.messagePending = true
            }

            if (paint != null) {
                val jWidth = Layout.getDesiredWidth(sbJour, paint)

                // Stops at the first entry that would not fit: with maxWidth 100 and entry widths
                // 40, 40 and 30, the totals are 40, then 80, then 110 > 100, so only two entries
                // are appended.
                if (width + jWidth > maxWidth) {
                    break
                }

                width += jWidth.toInt()
            }

            builder.append(sbJour)
        }
        return builder
    }

    fun formatTime(jour: StationTableEntry, index: Int): SpannableStringBuilder {
        val someStuff = jour.stop
        val timeAll = when {
            this.showCountdown -> formatter.getFormattedCountdown(someStuff, jour.referenceTime, departures)
            else -> formatter.getFormattedTime(someStuff, jour.referenceTime, departures)
        }

        val stbTime = SpannableStringBuilder(timeAll)

        // Only the selected entry's time is bold, and only when selectedIndex is a valid position
        // in journeys.
        if (selectedIndex in 0 until journeys.size && (index == this.selectedIndex)) {
            stbTime.setSpan(StyleSpan(Typeface.BOLD), 0, stbTime.length, 0)
        }
        val day = selectedDay
        val oldDays = when {
            // An entry not on the selected day's date gets a marker symbol; the date is passed as
            // null when no day is selected.
            !GeneralStationTableUtils.isOnDay(jour, day?.date(), this.departures) -> GeneralStationTableUtils.getIsNotOnDaySymbol(context)
            else -> ""
        }
        stbTime.append(oldDays)

        return stbTime
    }

    fun getMessageIcons(jour: StationTableEntry): List<Drawable> {
        // The rule registry is created on first use and stored as the shared instance for later
        // calls.
        var registry = MessageRuleRegistry.instance
        if (registry == null) {
            registry = MessageRuleRegistry(context)
            MessageRuleRegistry.instance = registry
        }
        // Without rules for this tag no icons are returned; otherwise each matching icon rule
        // becomes a drawable for its icon type.
        val states = registry.rulesFor(getTag())
        val satisfyingStates: List<Drawable> = when {
            states == null -> emptyList()
            else -> MessageRuleMatcher(states)
                .match(jour)
                .filterIsInstance<MessageIconMatch>()
                .map { state -> ImageUtils.getMessageIconByType(context, state.iconType) }
        }
        for (drawable in satisfyingStates) {
            // Square bounds of attributeIconHeight size every icon the same, so they sit evenly
            // within the text.
            drawable.setBounds(0, 0, this.attributeIconHeight, this.attributeIconHeight)
        }
        return satisfyingStates
    }


}
