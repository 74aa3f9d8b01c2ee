/*
 * Shows a list of strings in a RecyclerView, one row per entry in items, each row inflated from a
 * row layout with the string as its text. Clicking a row goes to a CameraItemClickListener built
 * with this adapter and that row's string.
 */
package app.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.talnolor.android.R

internal class CameraItemAdapter(val callback: CameraCallback) :
    RecyclerView.Adapter<CameraItemAdapter.ItemViewHolder>() {
    /**
     * Callers fill this list directly; nothing in this adapter calls a notify method when it
     * changes.
     */
    val items = mutableListOf<String>()

    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.camera_result)
        val itemLayout: ConstraintLayout = v.findViewById(R.id.camera_item_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.haf_layout_row_camera_item, parent, false)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item
        // A new listener is set on each bind, so a recycled row reports the string it is showing
        // now.
        holder.itemLayout.setOnClickListener(CameraItemClickListener(this, item))
    }

    override fun getItemCount(): Int = items.size
}
