// Stands in for androidx.compose.runtime.Recomposer: a state write schedules ONE recomposition of
// every live composition on the main looper; withFrameNanos waits for the looper's next pass.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object Recomposer {
    private val roots = LinkedHashSet<() -> Unit>()
    private var scheduled = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun register(recompose: () -> Unit) {
        synchronized(this) { roots.add(recompose) }
    }

    fun unregister(recompose: () -> Unit) {
        synchronized(this) { roots.remove(recompose) }
    }

    /** Schedules one recomposition; a write made while composing is already seen by that pass. */
    fun invalidate() {
        if (Composer.current != null && Looper.myLooper() == Looper.getMainLooper()) return
        synchronized(this) {
            if (scheduled || roots.isEmpty()) return
            scheduled = true
        }
        handler.post {
            val all = synchronized(this) {
                scheduled = false
                roots.toList()
            }
            all.forEach { it() }
        }
    }
}

/** The next frame is the main looper's next pass, after any recomposition already scheduled. */
suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { cont ->
    Handler(Looper.getMainLooper()).post { if (cont.isActive) cont.resume(onFrame(System.nanoTime())) }
}
