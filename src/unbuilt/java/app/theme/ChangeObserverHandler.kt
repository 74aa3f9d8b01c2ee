package app.theme

import androidx.lifecycle.Observer

/**
 * Starts the callback job of [owner]'s view model whenever the observed value changes.
 */
class ChangeObserverHandler(@JvmField val owner: HostScreen) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        value as Boolean
        val viewModel = owner.viewModel
        val callback = owner.Callback()
        // Every change launches a new job with a fresh callback and stores it as the view model's
        // job.
        viewModel.job = CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(viewModel), null, null, CallbackTask(viewModel, callback, null), 3
        )
    }
}
