/*
 * Takes over a gesture that starts on a tagged descendant once the finger moves past the touch
 * slop, then moves that view by translation. On release, the view's centre decides where it goes:
 * onto drop_area, where the listener gets it, or back to its start. The two touch callbacks share
 * dragged, downX, downY and dragging. After a drop, dragged stays set, so resetToStartingPosition
 * can still move the view back.
 */
package de.talnolor.ui.draganddrop

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import de.talnolor.android.R

/**
 * Lets the user drag a tagged view inside it (an item of the circle) onto its drop area, the child
 * with the id drop_area. A drop there goes to the listener; a drop elsewhere puts the view back.
 */
class DragAndDropLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun interface DragAndDropEventListener {
        fun onDrop(view: View)
    }

    private var listener: DragAndDropEventListener? = null
    private var dragged: View? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setDragAndDropEventListener(listener: DragAndDropEventListener) {
        this.listener = listener
    }

    /** Puts the dragged view back where it started. */
    fun resetToStartingPosition() {
        dragged?.animate()?.translationX(0f)?.translationY(0f)?.start()
        dragged = null
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used throughout, because findTagged and over compare
                // against global rectangles; dragged is null when no tagged view lies under the
                // finger.
                dragged = findTagged(this, event.rawX.toInt(), event.rawY.toInt())
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (dragged != null && moved(event)) dragging = true
        }
        // Returning true once dragging sends the child ACTION_CANCEL and routes the rest of the
        // gesture to onTouchEvent.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no tagged view under the down event, the layout does not consume the touch.
        val view = dragged ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Translation is the finger's offset from the down point: down at (100, 200) and
                // now at (130, 180) gives (30, -20).
                view.translationX = event.rawX - downX
                view.translationY = event.rawY - downY
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                if (over(view, findViewById(R.id.drop_area))) listener?.onDrop(view) else resetToStartingPosition()
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                resetToStartingPosition()
            }
        }
        return true
    }

    private fun moved(event: MotionEvent) =
        Math.abs(event.rawX - downX) > touchSlop || Math.abs(event.rawY - downY) > touchSlop

    /** Whether the view's centre lies on the target. */
    private fun over(view: View, target: View?): Boolean {
        if (target == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val bounds = Rect()
        target.getGlobalVisibleRect(bounds)
        // The centre is tested in screen coordinates: a 40×40 view at (100, 300) tests the point
        // (120, 320).
        return bounds.contains(location[0] + view.width / 2, location[1] + view.height / 2)
    }

    private fun findTagged(group: ViewGroup, x: Int, y: Int): View? {
        // Children are scanned last to first, so the child drawn on top wins where views overlap.
        // A tagged view is returned without searching inside it, while untagged groups are
        // searched recursively.
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            val bounds = Rect()
            if (child.visibility != View.VISIBLE || !child.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) continue
            if (child.tag != null) return child
            if (child is ViewGroup) findTagged(child, x, y)?.let { return it }
        }
        return null
    }
}
