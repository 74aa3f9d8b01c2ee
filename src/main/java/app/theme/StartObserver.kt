package app.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.Ref

/**
 * An observer that clears [started] once the observed lifecycle starts.
 *
 * @param started A boolean that will be set to false on start.
 * @param fragment The owner of the observed lifecycle.
 */
class StartObserver(
    @JvmField val started: Ref.BooleanRef,
    @JvmField val fragment: Fragment
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // The flag lives in a shared Ref, so whoever created it sees the change after the
        // lifecycle starts.
        started.element = false

        fragment.lifecycle.removeObserver(this)
    }
}
