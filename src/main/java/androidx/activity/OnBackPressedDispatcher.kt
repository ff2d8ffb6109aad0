/*
 * Routes back presses to an enabled callback, searching from the end of the list, and runs a
 * fallback Runnable when there is none. On API 33+ init builds a platform OnBackInvokedCallback,
 * which is registered with the system dispatcher only while at least one callback is enabled.
 * updateEnabledCallbacks detects that transition and updateBackInvokedRegistration applies it.
 * Registration only takes effect once onBackInvokedDispatcher has been assigned, which the
 * lifecycle observer does at ON_CREATE.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class OnBackPressedDispatcher(val fallbackAction: Runnable) {
    /**
     * Takes priority over the list search and is cleared by each dispatch, so the next event
     * resolves its target afresh.
     */
    var selectedCallback: OnBackPressedCallback? = null

    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null
    /**
     * Keeps register and unregister paired, so neither is sent twice in a row.
     */
    var registered = false
    /**
     * Result of the previous scan, kept so that only changes trigger re-registration.
     */
    var hasEnabledCallbacks: Boolean = false

    /**
     * findLast gives later entries priority over earlier ones.
     */
    val callbacks = ArrayDeque<OnBackPressedCallback>()
    var onBackInvokedCallback: OnBackInvokedCallback? = null

    init {
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 builds the callback from four adapters, while API 33 builds it from a single
            // adapter.
            onBackInvokedCallback = if (Build.VERSION.SDK_INT >= 34) {
                BackInvokedDispatcherApi34.createCallback(
                    BackInvokedCallbackAdapter(this, 0),
                    BackInvokedCallbackAdapter(this, 1),
                    BackInvokedAdapter(this, 0),
                    BackInvokedAdapter(this, 1)
                )
            } else {
                BackInvokedDispatcherApi33.createCallback(BackInvokedAdapter(this, 2))
            }
        }
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        // A destroyed owner is rejected outright, and nothing is recorded for it.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        val cancellable = LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        // Checks once now, and the listener installed next re-runs the check whenever the
        // callback's enabled state changes.
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = this::updateEnabledCallbacks
    }

    fun dispatchBackPressed() {
        // Resolves the target the same way as onBackPressed, but reports a cancelled gesture to
        // it.
        val callback = selectedCallback ?: callbacks.findLast { it.isEnabled }
        selectedCallback = null
        callback?.handleOnBackCancelled()
    }

    fun onBackPressed() {
        val callback = selectedCallback ?: callbacks.findLast { it.isEnabled }
        selectedCallback = null
        // The fallback runs only when no callback was found.
        callback?.handleOnBackPressed() ?: fallbackAction.run()
    }

    fun updateBackInvokedRegistration(enabled: Boolean) {
        // Does nothing below API 33 or before the system dispatcher is assigned.
        if (onBackInvokedDispatcher != null && onBackInvokedCallback != null) {
            if (enabled && !registered) {
                BackInvokedDispatcherApi33.registerOnBackInvokedCallback(onBackInvokedDispatcher!!, 0, onBackInvokedCallback!!)
                registered = true
            } else if (!enabled && registered) {
                BackInvokedDispatcherApi33.unregisterOnBackInvokedCallback(onBackInvokedDispatcher!!, onBackInvokedCallback!!)
                registered = false
            }
        }
    }
    
    fun updateEnabledCallbacks() {
        val hadEnabledCallbacks = hasEnabledCallbacks
        hasEnabledCallbacks = callbacks.any { it.isEnabled }
        // Acts only on transitions: false to true registers, and true to true does nothing.
        if (hasEnabledCallbacks != hadEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedRegistration(hasEnabledCallbacks)
        }
    }
}
