import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: signed out, the TV shows its code; once the phone approves it, home's rows load. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun signInByCodeOpensHome() = Remote().use { remote ->
        val signIn = remote.screen.dump()
        assertTrue(signIn, signIn.contains("ZWZAMR"))
        remote.step("approve ZWZAMR")
        val home = remote.screen.dump()
        assertFalse(home, home.contains("ZWZAMR"))
        assertTrue(home, home.contains("شمشیر ابرها"))
    }

    @Test
    fun homesLiveRowOpensAChannel() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        // Past home's 26 posters onto the live row's first channel.
        repeat(26) { remote.key(KeyEvent.KEYCODE_DPAD_DOWN) }
        remote.step("key OK")
        remote.until("the live player") { "PlayerView" in remote.screen.dump() }
        assertTrue(remote.screen.dump().contains("شبکه انیمه"))
    }

    @Test
    fun backFromADetailFocusesTheOpenedPoster() = Remote().use { remote ->
        fun poster() = remote.screen.focusedNode!!.children.single().children.first().text
        remote.step("approve ZWZAMR")
        remote.step("key RIGHT")
        remote.step("key RIGHT")
        assertEquals("ققنوس آهنین", poster())
        remote.step("key OK")
        remote.step("key BACK")
        assertEquals("ققنوس آهنین", poster())
    }
}
