/*
 * Keeps the attached PlayerSession in step with the room and reports local playback back to it as
 * JSON messages through WatchPartyClient. Remote updates go through applyRemoteState, which seeks
 * or toggles play only past a tolerance. Local play, pause and seek go through sendPlaybackAction,
 * which drops them during a short window after each remote update so they are not echoed. The
 * shared PartyState flow is read by both directions and by the tick loop. start launches the
 * long-running coroutines into jobs, and close disconnects and cancels them.
 */
package top.valromex.donghova.features.chat.data

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import playback.PlayerSession
import kotlin.math.abs

class PartyPlaybackSync(
    val roomId: String,
    val scope: CoroutineScope,
    val sender: WatchPartyClient,
    private var seekPending: Boolean
) {
    @JvmField var player: PlayerSession? = null
    /**
     * Deadline on the elapsedRealtime clock; local actions before it are dropped.
     */
    var suppressUntilMs: Long = 0L
    /**
     * Last remote state (playing, seconds, action) that arrived with no active player; each newer
     * one replaces it, and it is cleared once a state is applied.
     */
    var pendingSync: Triple<Boolean, Double, String>? = null
    /**
     * Stays false until a remote state is applied or the host's pending seek is sent, and until
     * then sendPlaybackAction sends nothing.
     */
    var syncActive: Boolean = false
    var lastPositionMs: Long = 0L
    var pendingSeekJob: Job? = null
    var released: Boolean = false
    /**
     * Эпизод, о котором комната уже оповещена (set_episode). It is the collector's [lastAction], so
     * the room's echo of that episode fires no switch.
     */
    var pendingEpisodeId: String
        get() = lastAction
        set(value) {
            lastAction = value
        }
    /** Когда гостю в последний раз показали, что управляет только хост. */
    var lastHostNoticeAt: Long = 0L

    /**
     * Starts as Connecting with empty lists and no room, user or finish.
     */
    val state: MutableStateFlow<PartyState> = MutableStateFlow(
        PartyState(
            roomId,
            ChatStatusKind.Connecting,
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            null,
            null,
            null,
            0,
            emptySet()
        )
    )
    val stateFlow: StateFlow<PartyState> = state.asStateFlow()

    /** The room's code, the one the session was opened with. */
    val code: String get() = roomId

    /** The connection status alone. */
    val status: Flow<ChatStatusKind> = state.map { it.status }.distinctUntilChanged()

    // Notices for the user (texts) and the episode ids the host switches to.
    internal val actions = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val actionFlow = actions.asSharedFlow()
    /**
     * Built over the same actions flow, so notice texts and episode ids share one stream.
     */
    val notices = PartyNotices(actions)
    internal val events = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val eventFlow = events.asSharedFlow()

    val jobs = mutableListOf<Job>()

    /**
     * Backing value for pendingEpisodeId; both names read and write this one string.
     */
    var lastAction: String = ""

    fun applyRemoteState(playing: Boolean, positionSec: Double, action: String) {
        val p = player
        if (p == null || !p.isActive) {
            // Applied once a player is attached
            pendingSync = Triple(playing, positionSec, action)
            return
        }
        pendingSync = null
        syncActive = true
        // Local player events right after a remote update are not echoed back
        suppressUntilMs = SystemClock.elapsedRealtime() + 700L
        // Example: with local 10.0 s and remote 11.5 s, a "tick" (1.6) leaves the position alone,
        // while any other action (0.4) seeks.
        val tolerance = when (action) {
            "tick" -> 1.6
            "sync" -> 1.0
            else -> 0.4
        }
        val localSeconds = p.positionSeconds()
        val exo = p.exoPlayer
        if (abs(localSeconds - positionSec) > tolerance) {
            // Seconds become milliseconds, clamped so a negative position seeks to 0.
            exo.seekTo((positionSec * 1_000.0).toLong().coerceAtLeast(0L))
        }
        if (playing != exo.playWhenReady) {
            exo.playWhenReady = playing
        }
    }

    fun sendPlaybackAction(action: PlaybackAction) {
        val current = state.value
        if (current.status == ChatStatusKind.Closed || current.finished != null) return
        val p = player
        // Dropped until sync is active, inside the 700 ms window after a remote update, or when no
        // player is attached.
        if (!syncActive || SystemClock.elapsedRealtime() < suppressUntilMs || p == null) return
        // When the room is not accessible, a sync request is sent in place of the action.
        if (!current.isAccessible) {
            sender.send(buildJsonObject { put("type", "sync_request") })
            return
        }
        when (action) {
            PlaybackAction.Seek -> {
                pendingSeekJob?.cancel()
                // Debounced so that a drag sends a single seek
                pendingSeekJob = scope.launch {
                    delay(350L)
                    // The player may have been detached during the delay.
                    val session = player ?: return@launch
                    sender.send(
                        buildJsonObject {
                            put("type", "seek")
                            put("time_sec", session.positionSeconds())
                        }
                    )
                }
            }
            else -> {
                // Play and pause cancel a queued seek so that it cannot follow them with a stale
                // position.
                pendingSeekJob?.cancel()
                pendingSeekJob = null
                val type = if (action == PlaybackAction.Play) "play" else "pause"
                sender.send(
                    buildJsonObject {
                        put("type", type)
                        put("time_sec", p.positionSeconds())
                    }
                )
            }
        }
    }

    /**
     * One-shot: only for the host (me.id equals room.hostId) with an active player, and only while
     * seekPending is still set. It sends a seek and then play or pause at the same position, and
     * returns true only when it sent them.
     */
    fun sendSeekIfPending(): Boolean {
        val current = state.value
        val me = current.me ?: return false
        val hostId = current.room?.hostId ?: return false
        val p = player ?: return false
        if (!seekPending || me.id != hostId || !p.isActive) return false
        seekPending = false
        syncActive = true
        pendingSync = null
        val seconds = p.positionSeconds()
        sender.send(
            buildJsonObject {
                put("type", "seek")
                put("time_sec", seconds)
            }
        )
        sender.send(
            buildJsonObject {
                put("type", if (p.exoPlayer.playWhenReady) "play" else "pause")
                put("time_sec", seconds)
            }
        )
        return true
    }

    /** Reduces the client's events into the state and, for the host, reports the position. */
    fun start() {
        // Both jobs are kept so close can cancel them.
        jobs += scope.launch { SessionStartCoroutine(this@PartyPlaybackSync) }
        jobs += scope.launch { PlaybackTickLoop(this@PartyPlaybackSync).invoke(this) }
    }

    fun close() {
        // Disconnects first, then cancels the coroutines and any queued seek.
        sender.disconnect()
        jobs.forEach { it.cancel() }
        jobs.clear()
        pendingSeekJob?.cancel()
    }

    private companion object
}
