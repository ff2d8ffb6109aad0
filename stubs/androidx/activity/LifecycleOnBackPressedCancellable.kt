/*
 * Stand-in for androidx.activity's lifecycle-bound callback registration: the callback is in the
 * dispatcher's list while the owner is started, and cancelling or destroying removes it.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleOnBackPressedCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycle: Lifecycle,
    private val callback: OnBackPressedCallback,
) : LifecycleEventObserver, Cancellable {
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Start adds the callback straight to the dispatcher's list, unlike androidx, which
            // goes through addCancellableCallback and cancels that handle on stop.
            Lifecycle.Event.ON_START -> {
                dispatcher.callbacks.add(callback)
                dispatcher.updateEnabledCallbacks()
            }
            Lifecycle.Event.ON_STOP -> {
                dispatcher.callbacks.remove(callback)
                dispatcher.updateEnabledCallbacks()
            }
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        dispatcher.callbacks.remove(callback)
        callback.cancellables.remove(this)
        dispatcher.updateEnabledCallbacks()
    }
}
