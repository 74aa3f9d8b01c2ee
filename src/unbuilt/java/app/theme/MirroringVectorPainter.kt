/*
 * Draws a vector image through a VectorRenderer with the stored alpha and tint filter, and flips
 * it horizontally around its centre when mirroring is on and the layout is right-to-left. The
 * renderer's invalidate callback raises invalidationCount, and each draw records the count it was
 * drawn at, so repeated invalidations between two draws raise the count only once.
 */
package app.theme

import kotlin.jvm.internal.Lambda

/**
 * Painter that draws a vector image and can mirror it horizontally in right-to-left layouts.
 */
class MirroringVectorPainter @JvmOverloads constructor(ue: VectorGroup = VectorGroup()) : BasePainter() {
    @JvmField
    val sizeState = StateFactory.create(SizeValue(0L))
    @JvmField
    var colorFilter: TintFilter? = null
    @JvmField
    val mirrorEnabled = StateFactory.create(false)
    @JvmField
    val renderer: VectorRenderer
    @JvmField
    var alpha: Float = 1f
    @JvmField
    val invalidationCount = IntStateHolder(0)
    @JvmField
    var lastCount = -1

    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: TintFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Long
        get() = (this.sizeState.value as SizeValue).packed

    override fun onDraw(scope: DrawingScope) {
        // A filter set through setColorFilter takes precedence; otherwise the renderer's default
        // filter is used, which may itself be null.
        val colorFilter = this.colorFilter ?: renderer.defaultColorFilter.value as TintFilter?
        if ((mirrorEnabled.value as Boolean) && scope.layoutDirection == LayoutDirectionMode.Rtl) {
            val size = scope.center()
            val drawContext = scope.drawContext()
            val previousSize = drawContext.currentSize()
            drawContext.canvas().save()
            try {
                // Scaling x by -1 about the centre swaps sides: a point 10 px left of centre is
                // drawn 10 px right of it.
                drawContext.transform.scale(-1.0f, 1.0f, size)
                renderer.draw(scope, alpha, colorFilter)
            } finally {
                // Restoring in finally keeps the flip from applying to later drawing even when
                // draw throws.
                DrawStateRestorer.restore(drawContext, previousSize)
            }
        } else {
            renderer.draw(scope, alpha, colorFilter)
        }
        // Records the count this frame was drawn at, which InvalidateAction compares against.
        lastCount = invalidationCount.getIntValue()
    }

    init {
        val vectorRenderer = VectorRenderer(ue)
        vectorRenderer.invalidateCallback = InvalidateAction()
        this.renderer = vectorRenderer
    }

    inner class InvalidateAction : Lambda<Any?>(0), ZeroArgFunction {
        override fun invoke(): Any? {
            // Only the first invalidation after a draw increments: with lastCount 3 and count 3
            // the count becomes 4, and later calls see 3 != 4 and do nothing until the next draw.
            if (lastCount == invalidationCount.getIntValue()) {
                invalidationCount.setIntValue(invalidationCount.getIntValue() + 1)
            }
            return UnitResult.INSTANCE
        }
    }
}
