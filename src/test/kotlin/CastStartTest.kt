import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import androidx.media3.common.Player
import app.media.ui.shownPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Casting from the phone from the start: the party tab's pairing card shows the TV's code, the phone casts to it. */
@RunWith(RobolectricTestRunner::class)
class CastStartTest {
    private val pairing = Regex("Text \"(\\d{6})\"")
    private val lastCue = "شمشیرش را بردار!"

    /** Signs in and opens the party tab; its pairing code. */
    private fun Remote.partyTab(): String {
        step("approve ZWZAMR")
        listOf("BACK", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK").forEach { step("key $it") }
        until("the TV's pairing code") { pairing.find(screen.dump()) != null }
        return pairing.find(screen.dump())!!.groupValues[1]
    }

    /** The phone pauses and seeks to [seconds]; the TV reports that position. */
    private fun Remote.pauseAt(code: String, seconds: Double) {
        for (action in listOf("pause", "seek")) {
            assertTrue(server.cast(code, buildJsonObject { put("type", "control"); put("action", action); put("time", seconds) }))
        }
        until("the position $seconds") { server.castState(code)?.get("position")?.jsonPrimitive?.content == "$seconds" }
    }

    @Test fun castsShowTheVideoWithTheirOwnCaptionsAndLeavingReleasesThePlayer() = Remote().use { remote ->
        val code = remote.partyTab()
        remote.step("cast $code 3001")
        assertTrue(remote.screen.dump(), "View \"PlayerView" in remote.screen.dump())
        // The episode's captions at their times: the last cue runs from 10 s to 13 s.
        remote.pauseAt(code, 11.0)
        remote.until("the first episode's caption") { lastCue in remote.screen.dump() }
        remote.step("cast $code 3028")
        // OK pauses, so the controls stay up with the title and the second episode's length (1:30:00).
        remote.key(KeyEvent.KEYCODE_DPAD_CENTER)
        remote.until("the second episode's length") { "۱:۳۰:۰۰" in remote.screen.dump() }
        assertTrue(remote.screen.dump(), "Text \"3028\"" in remote.screen.dump())
        remote.pauseAt(code, 11.0)
        remote.until("the second episode's caption") { lastCue in remote.screen.dump() }

        // A cast without a subtitle URL shows no caption at that time.
        assertTrue(remote.server.cast(code, buildJsonObject { put("type", "play"); put("url", remote.server.url + "media/3001/720p.mp4") }))
        remote.step("wait")
        remote.pauseAt(code, 11.0)
        assertTrue(remote.screen.dump(), lastCue !in remote.screen.dump())

        val player = remote.screen.shownPlayer()
        assertEquals(Player.STATE_READY, player.playbackState)
        remote.step("key BACK")
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test fun thePairingCardFollowsThePhoneAndAnExpiredSessionIsReplaced() = Remote().use { remote ->
        // The server forgets a session by the device's clock, so waiting on the tab is the device's time passing.
        remote.server.castClock = { SystemClock.uptimeMillis() }
        val code = remote.partyTab()
        val card = remote.screen.dump()
        assertTrue(card, "Qr \"${remote.server.url}cast/$code\"" in card && "QR را اسکن کنید یا کد را در اپ وارد کنید" in card)

        // A phone joins the session.
        val join = URL("${remote.server.url}api/v1/cast/sessions/$code/join").openConnection() as HttpURLConnection
        join.requestMethod = "POST"
        assertEquals(200, join.responseCode)
        remote.until("the connected line") { "موبایل وصل است — از موبایل ویدیو بفرستید" in remote.screen.dump() }

        // Past the session's 900 s the TV makes a new one, and a cast to its code plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901))
        remote.until("a new pairing code") { pairing.find(remote.screen.dump())?.groupValues?.get(1).let { it != null && it != code } }
        val fresh = pairing.find(remote.screen.dump())!!.groupValues[1]
        remote.step("cast $fresh 3001")
        remote.until("the cast playing") { remote.server.castState(fresh)?.get("paused")?.jsonPrimitive?.content == "false" }
    }
}
