/*
 * Stand-ins for androidx.activity's API 33/34 back-gesture glue (the AAR is not served): platform
 * OnBackInvokedCallback objects built from the dispatcher's adapters, and their registration.
 */
package androidx.activity

import android.app.Activity
import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Gesture progress adapters (kind 0 started, 1 progressed); this dispatcher tracks no progress. */
class BackInvokedCallbackAdapter(val dispatcher: OnBackPressedDispatcher, val kind: Int) : (BackEvent) -> Unit {
    override fun invoke(event: BackEvent) {}
}

/** Kind 1 reports a cancelled gesture; the others press back. */
class BackInvokedAdapter(val dispatcher: OnBackPressedDispatcher, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) dispatcher.dispatchBackPressed() else dispatcher.onBackPressed()
    }
}

object BackInvokedDispatcherApi33 {
    fun createCallback(onBackInvoked: () -> Unit): OnBackInvokedCallback = OnBackInvokedCallback { onBackInvoked() }

    fun registerOnBackInvokedCallback(dispatcher: OnBackInvokedDispatcher, priority: Int, callback: OnBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback)
    }

    fun unregisterOnBackInvokedCallback(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) {
        dispatcher.unregisterOnBackInvokedCallback(callback)
    }
}

object BackInvokedDispatcherApi34 {
    fun createCallback(
        onBackStarted: (BackEvent) -> Unit,
        onBackProgressed: (BackEvent) -> Unit,
        onBackInvoked: () -> Unit,
        onBackCancelled: () -> Unit,
    ): OnBackInvokedCallback = object : OnBackAnimationCallback {
        override fun onBackStarted(backEvent: BackEvent) = onBackStarted(backEvent)
        override fun onBackProgressed(backEvent: BackEvent) = onBackProgressed(backEvent)
        override fun onBackInvoked() = onBackInvoked()
        override fun onBackCancelled() = onBackCancelled()
    }
}

object BackInvokedDispatcherHelper {
    fun getOnBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher
}

/** Stand-in for androidx.activity.FullyDrawnReporter: holds the executor and the report (nothing reports). */
class DeferredValue(val executor: java.util.concurrent.Executor, val reportFullyDrawn: () -> Any)
