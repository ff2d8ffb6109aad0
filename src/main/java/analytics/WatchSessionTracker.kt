/*
 * The watch screen's session bookkeeping for progress reports: the episode/source pair being
 * watched, the session id its reports carry (a new one when the pair changes), the watched time
 * not yet reported, and whether the episode was finished.
 */
package analytics

import java.util.UUID

class WatchSessionTracker {
    /** Milliseconds of real watching not yet sent, added by the playback sampler. */
    class Counter {
        var pendingMs: Double = 0.0
    }

    var key: Pair<String, String?>? = null
    var sessionId: String = newSessionId()
    val counter = Counter()
    var completed: Boolean = false

    fun newSessionId(): String = UUID.randomUUID().toString()
}
