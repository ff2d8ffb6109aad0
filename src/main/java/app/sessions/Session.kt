/*
 * Wraps an optional OkioSource as a SourceRequest. Both close and session are guarded by the
 * instance lock. Once close has run, reading session throws IllegalStateException, and reading it
 * while the source is null throws NullPointerException.
 */
package app.sessions

import app.io.OkioSource
import app.util.Closeables
import app.util.ConfigUtils

class Session(
    val sessionOrNull: OkioSource?,
    val listener: () -> Any?,
    override val options: ConfigUtils,
) : SourceRequest() {

    var closed = false

    @Synchronized
    override fun close() {
        closed = true
        sessionOrNull?.let { t ->
            Closeables.close(t)
        }
    }

    override val session: OkioSource
        get() {
            synchronized(this) {
                check(!closed) { "closed" }
                return sessionOrNull!!
            }
        }
}
