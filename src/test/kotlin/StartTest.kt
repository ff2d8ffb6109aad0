import android.view.KeyEvent
import app.menu.Destination
import app.storage.TokenStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: signed out, the TV shows its code; once the phone approves it, home's rows load. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun signInByCodeOpensHome() = Remote().use { remote ->
        val signIn = remote.screen.dump()
        assertTrue(signIn, signIn.contains("ZWZAMR"))
        // The code's lifetime counts down while it waits (mm:ss in Persian digits, which sort as digits).
        fun left() = Regex("اعتبار کد: (\\S+)\"").find(remote.screen.dump())!!.groupValues[1]
        val before = left()
        remote.step("wait")
        assertTrue(before + " " + left(), left() < before)
        remote.step("approve ZWZAMR")
        val home = remote.screen.dump()
        assertFalse(home, home.contains("ZWZAMR"))
        assertTrue(home, home.contains("شمشیر ابرها"))
    }

    /** The stored session outlives a restart; signing out from the rail (OK twice) clears it. */
    @Test
    fun signInOutlivesARestartAndSignOutClearsIt() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        remote.step("restart")
        val home = remote.screen.dump()
        assertTrue(home, home.contains("شمشیر ابرها"))
        remote.step("key BACK")
        repeat(Destination.values().size) { remote.step("key DOWN") }
        remote.step("key OK")
        // The first OK only asks again.
        assertTrue(remote.screen.dump().contains("برای خروج دوباره OK"))
        remote.step("key OK")
        val signIn = remote.screen.dump()
        assertTrue(signIn, signIn.contains("ورود به تلویزیون"))
        assertNull(TokenStorage(RuntimeEnvironment.getApplication()).getToken("refresh_token"))
    }

    /** The rail's schedule: each day's tab counts its anime; Saturday's tab lists its two by time. */
    @Test
    fun theScheduleListsTheChosenDaysAnime() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        listOf("BACK", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK").forEach { remote.step("key $it") }
        val days = Regex("Text \"(\\S+)  ([۰-۹])\"").findAll(remote.screen.dump()).map { it.groupValues[2] }.toList()
        assertEquals(listOf("۲", "۱", "۱", "۱", "۱", "۱", "۱"), days)
        // Up from the rail's first row, back through today's entries, onto Saturday's tab.
        remote.until("Saturday's tab") {
            (remote.screen.focusedNode?.text == "شنبه  ۲").also { if (!it) remote.key(KeyEvent.KEYCODE_DPAD_UP) }
        }
        remote.step("key OK")
        val saturday = Regex("Text \"([^\"]+)\"\\s+Text \"فصل").findAll(remote.screen.dump()).map { it.groupValues[1] }.toList()
        assertEquals(listOf("شمشیر ابرها", "قلمرو سایه"), saturday)
        assertTrue(remote.screen.dump().contains(remote.server.url + "images/posters/sword-of-clouds.jpg"))
    }

    /** The sign-in screen's back button opens the live list, which needs no sign-in; BACK returns. */
    @Test
    fun signInScreensBackOpensTheLiveList() = Remote().use { remote ->
        remote.step("key DOWN")
        remote.step("key OK")
        remote.until("the live list") { "شبکه کودک" in remote.screen.dump() }
        remote.step("key BACK")
        assertTrue(remote.screen.dump().contains("ZWZAMR"))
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
