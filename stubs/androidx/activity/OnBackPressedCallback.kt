/*
 * Stand-in for androidx.activity.OnBackPressedCallback and Cancellable (the AAR is not served):
 * the enabled flag the project's OnBackPressedDispatcher reads, the cancellables it adds, and the
 * listener it installs for enabled changes.
 */
package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

fun interface Cancellable {
    fun cancel()
}

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    val cancellables = CopyOnWriteArrayList<Cancellable>()

    var enabledChangedCallback: (() -> Unit)? = null

    abstract fun handleOnBackPressed()

    open fun handleOnBackCancelled() {}

    fun remove() {
        cancellables.forEach { it.cancel() }
    }
}
