package app.theme

import kotlin.jvm.internal.Ref

/**
 * An observer that clears [started] once the observed lifecycle starts.
 *
 * @param started A boolean that will be set to false on start.
 * @param fragment The owner of the observed lifecycle.
 */
class StartObserver(
    @JvmField val started: Ref.BooleanRef,
    @JvmField val fragment: androidx.fragment.app.f
) : LifecycleStartObserver {
    override fun onStart(host: LifecycleHost) {
        // The flag lives in a shared Ref, so whoever created it sees the change after the
        // lifecycle starts.
        started.element = false

        fragment.lifecycle.c(this)
    }
}
