// Stands in for androidx.compose.runtime.Recomposer: a state write schedules ONE recomposition of
// every live composition on the main looper; withFrameNanos waits for the looper's next pass.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object Recomposer {
    private val roots = LinkedHashSet<() -> Unit>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val pass = Runnable { synchronized(this) { roots.toList() }.forEach { it() } }

    fun register(recompose: () -> Unit) {
        synchronized(this) { roots.add(recompose) }
    }

    fun unregister(recompose: () -> Unit) {
        synchronized(this) { roots.remove(recompose) }
    }

    /**
     * Schedules one recomposition; a write made while composing is already seen by that pass. The
     * looper's queue itself tells whether a pass is pending, so a queue that was cleared (a test's
     * end) never leaves it thinking one is.
     */
    fun invalidate() {
        if (Composer.current != null && Looper.myLooper() == Looper.getMainLooper()) return
        synchronized(this) {
            if (roots.isEmpty() || handler.hasCallbacks(pass)) return
            handler.post(pass)
        }
    }
}

/** The next frame is the main looper's next pass, after any recomposition already scheduled. */
suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { cont ->
    Handler(Looper.getMainLooper()).post { if (cont.isActive) cont.resume(onFrame(System.nanoTime())) }
}
