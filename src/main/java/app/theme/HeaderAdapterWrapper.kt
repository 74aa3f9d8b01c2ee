/*
 * Puts the views in headers at the top of a RecyclerView and hands every later position, shifted
 * down by the header count, to the wrapped adapter. Headers get view types from HEADER_TYPE
 * upward, so wrapped view types must stay below it to be routed back.
 */
package app.theme

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows header views above the rows of another adapter, and follows that adapter's changes.
 */
class HeaderAdapterWrapper(private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val headers = mutableListOf<View>()

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int = headers.size + adapter.itemCount

    /**
     * With two headers, position 1 has type 1001 and position 5 maps to wrapped position 3.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < headers.size) HEADER_TYPE + position else adapter.getItemViewType(position - headers.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType < HEADER_TYPE) return adapter.onCreateViewHolder(parent, viewType)
        val header = headers[viewType - HEADER_TYPE]
        (header.parent as? ViewGroup)?.removeView(header)
        if (header.layoutParams == null) {
            header.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(header) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= headers.size) adapter.onBindViewHolder(holder, position - headers.size)
    }

    private companion object {
        const val HEADER_TYPE = 1000
    }
}
