/*
 * Binds the shared drawer entries to RecyclerView rows and reports clicks. The list lives in
 * DrawerEntryHolder, not in the adapter, so every adapter shows the same entries.
 */
package de.talnolor.app.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import de.talnolor.android.R
import de.talnolor.app.menu.entries.ClickableMenuEntry
import de.talnolor.app.menu.entries.NavigationMenuEntry

/**
 * The rows of the drawer's entries (those of [DrawerEntryHolder]): icon, title and badge, the
 * active entry marked as selected. A click goes to the listener.
 */
class TalnolorDrawerAdapter(private val listener: OnEntryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun interface OnEntryClickListener {
        fun onEntryClicked(context: Context, entry: ClickableMenuEntry)
    }

    private var activeTag: String? = null

    /**
     * Returns a fresh copy on each call, so changing the copy leaves the drawer unchanged; use
     * setEntries to change it.
     */
    fun getEntries(): MutableList<ClickableMenuEntry> = DrawerEntryHolder.getInstance().entries

    fun setEntries(entries: List<ClickableMenuEntry>) {
        // Copies the entries into the shared holder; other adapters are not notified by this call.
        DrawerEntryHolder.getInstance().entries = entries
        notifyDataSetChanged()
    }

    fun setActiveItemTag(tag: String?) {
        activeTag = tag
        notifyDataSetChanged()
    }

    /**
     * This method and onBindViewHolder each copy the holder's list on every call.
     */
    override fun getItemCount(): Int = getEntries().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.haf_nav_drawer_entry, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = getEntries()[position]
        val row = holder.itemView
        row.findViewById<TextView>(R.id.drawer_entry_title).text = entry.title
        row.findViewById<ImageView>(R.id.drawer_entry_icon).setImageResource(entry.icon)
        row.findViewById<View>(R.id.drawer_entry_badge).visibility = if (entry.hasBadge()) View.VISIBLE else View.GONE
        // An entry without a tag is never selected, even when no tag is active.
        row.isSelected = entry is NavigationMenuEntry && entry.tag != null && entry.tag == activeTag
        // The activated state carries the entry's highlight, separate from the selection.
        row.isActivated = entry.isHighlighted
        // The listener gets the entry bound here, together with the clicked row's context.
        row.setOnClickListener { listener.onEntryClicked(it.context, entry) }
    }
}
