/*
 * Feeds the dial's circle. setLocations replaces the candidate list and refreshes the views. Each
 * shown item is a new square TextView with the place's name and the candidate as its tag, which
 * DialDragAndDropListener reads on a drop.
 */
package app.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat

import de.talnolor.android.R
import de.talnolor.data.history.SmartLocationCandidate

/**
 * The favourites on the dial's circle, at most [fixedCount] of them. Each item carries its
 * candidate as its tag, so it can be dragged; a tap goes to the listener when there is one.
 */
class DialRequestLocationsAdapter(@JvmField val fixedCount: Int, private val context: Context?) : BaseAdapter() {
    interface Listener {
        fun onCandidateSelected(candidate: SmartLocationCandidate?)

        fun onCancel()
    }

    var listener: Listener? = null
    private var locations: List<SmartLocationCandidate> = emptyList()

    fun setLocations(locations: List<SmartLocationCandidate>) {
        this.locations = locations
        notifyDataSetChanged()
    }

    /**
     * With fixedCount 6 and 8 locations set, 6 items show and the last two are never asked for.
     */
    override fun getCount(): Int = minOf(fixedCount, locations.size)

    override fun getItem(position: Int): SmartLocationCandidate = locations[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val candidate = getItem(position)
        // Ignores convertView and builds a fresh view on each call; the adapter's context is used
        // when given, with the parent's as the fallback.
        return TextView(context ?: parent!!.context).apply {
            text = candidate.location?.name
            tag = candidate
            gravity = android.view.Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.haf_kids_item_text))
            setBackgroundResource(R.drawable.haf_kids_item)
            val size = resources.getDimensionPixelSize(R.dimen.haf_kids_item_size)
            layoutParams = ViewGroup.LayoutParams(size, size)
            // A tap reports the candidate only while a listener is set; with none it does nothing.
            setOnClickListener { listener?.onCandidateSelected(candidate) }
        }
    }
}
