/*
 * Fills a booking label with a date-time string, parsed as an instant and shown as a short system
 * date plus the system time through a string resource. Null or unparsable input empties the label.
 */
package app.theme

import android.widget.TextView
import de.talnolor.android.R
import de.talnolor.utils.DateTimeUtils
import de.talnolor.utils.getSystemDateString
import de.talnolor.utils.getSystemTimeString

internal class BookingDateTimeLabel(
    private val bookingStore: BookingStore,
    private val dateTimeView: TextView
) : (String?) -> Unit {
    
    override fun invoke(dateTime: String?) {
        // A value that cannot be parsed leaves the label empty
        val instant = if (dateTime != null) {
            try {
                DateTimeUtils.parseInstant(dateTime)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val text = if (instant != null) {
            dateTimeView.context.getString(
                R.string.haf_xbook_booking_datetime,
                instant.getSystemDateString(dateTimeView.context, shortFormat = true),
                instant.getSystemTimeString(dateTimeView.context)
            )
        } else {
            null
        }
        // Sets an empty string rather than null, so the view shows nothing.
        dateTimeView.text = text ?: ""
    }
}
