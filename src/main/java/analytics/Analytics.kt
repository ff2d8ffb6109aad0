/*
 * Playback analytics of one app run: a session id, made on first use and kept for the life of the
 * process, that watch-history saves carry so the server can group them.
 */
package analytics

import android.content.Context
import java.util.UUID

class Analytics(context: Context) {
    private val session: String by lazy { UUID.randomUUID().toString() }

    fun sessionId(): String = session
}
