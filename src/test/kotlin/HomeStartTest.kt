import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home from the start: the live row's channels open the live player; BACK from a detail focuses the opened poster. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    @Test
    fun liveRowShowsTheChannelsAndOpensOne() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        // Focus moves in tree order: past home's 26 posters onto the live row's first channel.
        repeat(26) { remote.key(KeyEvent.KEYCODE_DPAD_DOWN) }
        remote.step("key OK")
        remote.until("the live player") { "PlayerView" in remote.screen.dump() }
        val live = remote.screen.dump()
        assertTrue(live, live.contains("شبکه انیمه"))
    }

    /** The title on the focused poster card (Surface, Box, Image). */
    private fun Remote.focusedPoster() = screen.focusedNode!!.children.single().children.first().text

    @Test
    fun backFromADetailFocusesTheOpenedPoster() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        remote.step("key RIGHT")
        remote.step("key RIGHT")
        assertEquals("ققنوس آهنین", remote.focusedPoster())
        remote.step("key OK")
        remote.step("key BACK")
        assertEquals("ققنوس آهنین", remote.focusedPoster())
    }
}
