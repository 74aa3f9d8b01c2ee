/*
 * Adds at most fixedChildCount views from the adapter and rebuilds them all whenever the adapter
 * reports a change. Each child is centred on a circle around the layout's centre. Slot i sits at
 * startAngle + i·360/fixedChildCount degrees, so fewer items leave slots empty rather than
 * spreading out.
 */
package de.talnolor.ui.view

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.BaseAdapter

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Lays the adapter's views out on a circle of a fixed number of slots, the first at the start
 * angle (degrees, clockwise from three o'clock).
 */
class CircularLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private var fixedChildCount = 1
    private var startAngle = 0f
    private var adapter: BaseAdapter? = null
    private val observer = object : DataSetObserver() {
        override fun onChanged() = populate()
    }

    fun setFixedChildCount(count: Int) {
        // At least one slot, which also keeps the slot angle in onLayout from dividing by zero.
        fixedChildCount = maxOf(1, count)
        requestLayout()
    }

    fun setStartAngle(angle: Float) {
        startAngle = angle
        requestLayout()
    }

    fun setAdapter(adapter: BaseAdapter) {
        // Unregistering first stops the old adapter from repopulating this layout.
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        adapter.registerDataSetObserver(observer)
        populate()
    }

    private fun populate() {
        // No view is reused: every change removes all children and asks getView for new ones with
        // a null convertView.
        removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until min(adapter.count, fixedChildCount)) {
            addView(adapter.getView(i, null, this))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val centreX = (r - l) / 2
        val centreY = (b - t) / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The radius keeps the child inside the smaller side: a 300×200 layout with a 40-pixel
            // child gives (200 − 40) / 2 = 80.
            val radius = (min(r - l, b - t) - maxOf(child.measuredWidth, child.measuredHeight)) / 2
            // Screen y grows downward, so the angles run clockwise: with 4 slots and start angle
            // −90, slot 0 is at twelve o'clock and slot 1 at three o'clock.
            val angle = Math.toRadians((startAngle + i * 360f / fixedChildCount).toDouble())
            val x = centreX + (radius * cos(angle)).toInt() - child.measuredWidth / 2
            val y = centreY + (radius * sin(angle)).toInt() - child.measuredHeight / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
        }
    }
}
