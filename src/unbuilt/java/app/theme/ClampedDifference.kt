/*
 * A SizeSource giving one source's size minus another's in each dimension, never below zero:
 * width, height and their minimums each ask both sources and clamp the difference. For example,
 * widths 100 and 120 give 0, while 120 and 100 give 20.
 */
package app.theme

internal class ClampedDifference(
    private val minuend: SizeSource,
    private val subtrahend: SizeSource
) : SizeSource {
    
    override fun width(scope: SizeScope, constraints: SizeConstraints): Int {
        val difference = minuend.width(scope, constraints) - subtrahend.width(scope, constraints)
        return if (difference < 0) 0 else difference
    }

    override fun minWidth(scope: SizeScope): Int {
        val difference = minuend.minWidth(scope) - subtrahend.minWidth(scope)
        return if (difference < 0) 0 else difference
    }

    override fun height(scope: SizeScope, constraints: SizeConstraints): Int {
        val difference = minuend.height(scope, constraints) - subtrahend.height(scope, constraints)
        return if (difference < 0) 0 else difference
    }

    override fun minHeight(scope: SizeScope): Int {
        val difference = minuend.minHeight(scope) - subtrahend.minHeight(scope)
        return if (difference < 0) 0 else difference
    }

    /**
     * Equality and the hash both depend on the operands in order, so a minus b is not equal to b
     * minus a.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClampedDifference) return false
        return other.minuend == minuend && other.subtrahend == subtrahend
    }

    override fun hashCode(): Int = minuend.hashCode() * 31 + subtrahend.hashCode()

    override fun toString(): String = "($minuend - $subtrahend)"
}
