/*
 * The watch screen's session bookkeeping for progress reports: the episode/source pair being
 * watched, the session id its reports carry (a new one when the pair changes), the playback
 * sampler's last sample and the watched time not yet reported, and whether the episode was
 * finished. PlaybackProgressSampler knows it as SpeedEstimator.
 */
package analytics

import java.util.UUID

class WatchSessionTracker {
    /**
     * The sampler's last sample (position, clock, play state) and the milliseconds of real
     * watching not yet sent: the sampler adds to estimate, saveProgress takes it as pendingMs.
     */
    class Counter {
        var seeded = false
        var lastPosition = 0L
        var lastElapsed = 0L
        var lastPlaying = false
        var estimate: Double = 0.0
        var pendingMs: Double by this::estimate
    }

    var key: Pair<String, String?>? = null
    var sessionId: String = newSessionId()
    val counter = Counter()
    /** The sampler's name for [counter]. */
    val state: Counter get() = counter
    /** A start still waiting for playback, and since when; the sampler clears both once it plays. */
    var awaitingPlayback = false
    var pendingSince: Long? = null
    var completed: Boolean = false

    fun newSessionId(): String = UUID.randomUUID().toString()
}
