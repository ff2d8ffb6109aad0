/*
 * Feeds PartyPlaybackSync raw room messages and direct remote-state calls, then checks the reduced
 * session state and a real player's position. The event helper parses each JSON text and emits it
 * through ChatEventCollector into the one shared sync. Each test's checks therefore rely on the
 * order of its events.
 */
package top.valromex.donghova.features.chat.data

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.chat.ChatEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import playback.PlayerSession
import server.BackendServer

/** The room's events reduced into the session state, and the drift each remote action tolerates. */
@RunWith(RobolectricTestRunner::class)
class PartyPlaybackSyncTest {
    /**
     * Unconfined scopes start launched work on the calling thread, so its effects show as soon as
     * each call returns.
     */
    private val sync = PartyPlaybackSync(
        "ROOM1", CoroutineScope(Dispatchers.Unconfined),
        WatchPartyClient("ROOM1", CoroutineScope(Dispatchers.Unconfined), OkHttpClient(), OkHttpClient(), OkHttpClient()) { null },
        false,
    )

    private fun event(json: String) = runBlocking {
        ChatEventCollector(1, sync).emit(PartyMessage(Json.parseToJsonElement(json).jsonObject))
    }

    @Test fun eventsAreReducedIntoTheState() {
        val notices = mutableListOf<String>()
        // Collecting starts before any event is sent, so no notice is missed.
        CoroutineScope(Dispatchers.Unconfined).launch { sync.actionFlow.collect { notices += it } }
        event("""{"type":"welcome","me":{"id":"2","name":"B"},"party":{"id":"9","code":"ROOM1","host_id":"1","max":30},
            "users":[{"id":"1","name":"A","host":true},{"id":"2","name":"B"}],"messages":[],"state":{"playing":true,"time_sec":42.5}}""")
        assertEquals("2", sync.state.value.me?.id)
        assertEquals(false, sync.state.value.isAccessible)
        // Viewer 2 is not the host (host_id 1), and the welcome's playing state is kept as a
        // pending sync.
        assertEquals(Triple(true, 42.5, "sync"), sync.pendingSync)
        event("""{"type":"chat","message":{"id":"m1","user_id":"1","name":"A","content":"hi"}}""")
        event("""{"type":"chat","message":{"id":"m2","user_id":"2","name":"B","content":"hey"}}""")
        assertEquals(listOf("m1", "m2"), sync.state.value.messages.map { it.id })
        // Only m1, from user 1, counts as unread; m2 comes from user 2, who is this viewer.
        assertEquals(1, sync.state.value.unread)
        event("""{"type":"msg_deleted","id":"m1"}""")
        assertEquals(listOf("m2"), sync.state.value.messages.map { it.id })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)) // the notice is throttled to one per 2.5 s
        // Both denied events arrive at the same clock time, so only the first yields a notice. The
        // pending sync still follows them.
        event("""{"type":"state","playing":false,"time_sec":50,"action":"sync","denied":true}""")
        event("""{"type":"state","playing":false,"time_sec":50,"action":"sync","denied":true}""")
        assertEquals(listOf("فقط میزبان می‌تواند پخش را کنترل کند"), notices)
        assertEquals(Triple(false, 50.0, "sync"), sync.pendingSync)
        assertNull(sync.state.value.finished)
        event("""{"type":"ended"}""")
        assertEquals(NoticeKind.Ended, sync.state.value.finished?.kind)
    }

    @Test fun driftWithinTheActionsToleranceIsNotCorrected() = BackendServer.start().use { server ->
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // The player starts at 10 000 ms, which is the base for every drift below.
        player.setMediaItem(MediaItem.fromUri(server.url + "media/3001/720p.mp4"), 10_000)
        player.prepare()
        // The player is ready for the sync once the stream's length is known.
        while (player.duration == C.TIME_UNSET) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        sync.player = PlayerSession(player)
        // 11.2 s against 10.0 s is 1.2 s of drift: a tick leaves the position alone but still
        // applies the playing flag.
        sync.applyRemoteState(playing = true, positionSec = 11.2, action = "tick")
        assertEquals(10_000L, player.currentPosition)
        assertEquals(true, player.playWhenReady)
        // The same 1.2 s drift under a sync action is corrected by a seek.
        sync.applyRemoteState(playing = false, positionSec = 11.2, action = "sync")
        assertEquals(11_200L, player.currentPosition)
        // A pause at 11.5 s is 0.3 s off and is tolerated, while the seek at 11.7 s, 0.5 s off, is
        // applied.
        sync.applyRemoteState(playing = false, positionSec = 11.5, action = "pause")
        assertEquals(11_200L, player.currentPosition)
        sync.applyRemoteState(playing = false, positionSec = 11.7, action = "seek")
        assertEquals(11_700L, player.currentPosition)
        assertEquals(false, player.playWhenReady)
    }
}
