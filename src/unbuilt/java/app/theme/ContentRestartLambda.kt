package app.theme

import kotlin.jvm.internal.Lambda

/**
 * Lambda that renders [StateContent] again with the stored arguments.
 *
 * @param state The state passed to [StateContent].
 * @param composition The modifier passed to [StateContent].
 */
class ContentRestartLambda(
    @JvmField val state: ContentState,
    @JvmField val composition: androidx.compose.ui.d,
    @JvmField val size: Long,
    @JvmField val changedFlags: Int,
) : Lambda<Any?>(2), BinaryFunction {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as ComposerHandle
        (o1 as Number).toInt()
        val flags = ChangedFlags.update(changedFlags or 1)
        // Renders again with the stored state, modifier and size, using the composer passed to
        // this invocation.
        StateContent.content(state, composition, size, composer, flags)
        return UnitResult.INSTANCE
    }
}
