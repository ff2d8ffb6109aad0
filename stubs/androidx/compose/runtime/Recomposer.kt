// Stands in for androidx.compose.runtime.Recomposer: a state write schedules ONE recomposition of
// every live composition on the main looper.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper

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
