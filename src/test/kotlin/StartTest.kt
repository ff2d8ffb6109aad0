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
}
