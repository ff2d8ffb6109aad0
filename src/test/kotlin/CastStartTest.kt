import android.view.KeyEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Casting from the phone from the start: the party tab shows the TV's pairing code, the phone casts to it. */
@RunWith(RobolectricTestRunner::class)
class CastStartTest {
    @Test fun aSecondCastPlaysTheSecondEpisode() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        listOf("BACK", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK").forEach { remote.step("key $it") }
        val pairing = Regex("Text \"(\\d{6})\"")
        remote.until("the TV's pairing code") { pairing.find(remote.screen.dump()) != null }
        val code = pairing.find(remote.screen.dump())!!.groupValues[1]
        remote.step("cast $code 3001")
        remote.step("cast $code 3028")
        // OK pauses, so the controls stay up with the title and the second episode's length (1:30:00).
        remote.key(KeyEvent.KEYCODE_DPAD_CENTER)
        remote.until("the second episode's length") { "۱:۳۰:۰۰" in remote.screen.dump() }
        assertTrue(remote.screen.dump(), "Text \"3028\"" in remote.screen.dump())
    }
}
