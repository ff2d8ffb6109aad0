/*
 * Tracks the disposable E_2 for view e and reacts to attach and detach. Attaching with a delegate
 * in h sets i, relaunches the delegate's request, and registers the job when the target is a
 * d2.b_2. Detaching calls c(null) on the delegate's i and passes target and delegate to
 * lifecycle.l.
 */
package b2

import S3.H0_2
import S3.I
import S3.M_2
import android.os.Looper
import android.view.View
import androidx.core.view.E_2

class v_2(
    @JvmField val e: View,
) : View.OnAttachStateChangeListener {

    @JvmField var f: E_2? = null
    @JvmField var g: H0_2? = null
    @JvmField var h: t_2? = null
    @JvmField var i = false

    /** Reuses the current disposable when the request is restarted on the main thread. */
    @Synchronized
    fun a(job: M_2): E_2 {
        val current = this.f
        // Reuse happens only for the first call on the main thread after an attach, because i is
        // cleared here; any other call cancels g with c(null) and stores a new E_2.
        if (current != null && Looper.myLooper() == Looper.getMainLooper() && i) {
            i = false
            return current
        }

        this.g?.c(null)
        this.g = null
        return E_2(e, job).also { this.f = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = this.h ?: return
        i = true

        val loader = delegate.e
        val request = delegate.f
        val job = I.c(loader.e, null, Q1.j_2(loader, request, null), 3)
        val target: Any? = request.c
        if (target is d2.b_2) {
            g2.f_2.c(target.c()).a(job)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        val delegate = this.h
        if (delegate != null) {
            delegate.i.c(null)
            val target = delegate.g
            val lifecycle = delegate.h
            if (target is androidx.lifecycle.t_2) {
                lifecycle.l(target)
            }
            lifecycle.l(delegate)
        }
    }
}
