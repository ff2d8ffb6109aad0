/*
 * A zero-argument factory whose kind chooses what it builds for the activity. Kind 2 gives a
 * deferred reportFullyDrawn call, kind 1 calls reportFullyDrawn directly, kind 0 gives a
 * SavedStateViewModelFactory, and any other kind gives an OnBackPressedDispatcher. On API 33+ the
 * dispatcher path attaches a kind-0 LifecycleDispatchObserver, so the system back dispatcher is
 * bound at ON_CREATE.
 */
package androidx.activity

import actions.ActivityRunnable
import dispatch.DispatchRunnable
import functions.Clock
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ComponentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import kotlin.jvm.internal.Lambda
import top.valromex.donghova.tv.app.TvMainActivity

class ActivityLazyInitializer(
    val activity: TvMainActivity,
    val kind: Int
) : Lambda<Any>(0), Clock<Any> {
    override fun invoke(): Any {
        when (kind) {
            2 -> {
                // The kind-1 instance calls reportFullyDrawn when invoked, and it is paired with
                // the activity's reportFullyDrawnExecutor.
                val initializer = ActivityLazyInitializer(activity, 1)
                return DeferredValue(activity.reportFullyDrawnExecutor, initializer)
            }
            1 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            0 -> {
                // The served (desktop) lifecycle factory takes no application, owner or default
                // arguments.
                return SavedStateViewModelFactory()
            }
            else -> {
                val componentActivity = activity as ComponentActivity
                val fallbackAction = ActivityRunnable(5, componentActivity)
                val dispatcher = OnBackPressedDispatcher(fallbackAction)
                
                if (Build.VERSION.SDK_INT >= 33) {
                    // Lifecycle observers must be added on the main thread, so from another thread
                    // the work is posted to the main looper as a kind-3 DispatchRunnable.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(DispatchRunnable(componentActivity, dispatcher, 3))
                    } else {
                        val observer = LifecycleDispatchObserver(dispatcher, componentActivity, 0)
                        componentActivity.lifecycle.addObserver(observer)
                    }
                }
                // Returned at once, even while a posted observer attachment is still pending.
                return dispatcher
            }
        }
    }
}
