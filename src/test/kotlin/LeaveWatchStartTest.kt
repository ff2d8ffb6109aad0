import app.font.ContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.tv.app.SingletonComponentImpl

/** Leaving the watch screen from the start: the position it was left at is saved and played from again. */
@RunWith(RobolectricTestRunner::class)
class LeaveWatchStartTest {
    /** The watch screen's position m:ss (Persian digits), in seconds. */
    private fun Remote.position() = Regex("Text \"([۰-۹]+):([۰-۹]+)\"").find(screen.dump())!!.groupValues
        .drop(1).map { t -> t.map { it - '۰' }.joinToString("").toInt() }.let { (m, s) -> m * 60 + s }

    @Test fun pausedThenBackTheServerHoldsThePositionAndReopeningResumesThere() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        // The first anime's first episode plays a while; OK pauses it, BACK leaves it.
        remote.step("key OK")
        remote.until("the detail") { "پخش قسمت ۱" in remote.screen.dump() }
        listOf("key LEFT", "key OK").forEach(remote::step)
        // It shows its captions at their times (the second from 0:05 to 0:08).
        remote.until("the caption at 0:05") { "مردی از کوهستان فرود آمد." in remote.screen.dump() }
        listOf("wait", "key OK").forEach(remote::step)
        remote.until("the pause") { "Text \"پخش\"" in remote.screen.dump() }
        val paused = remote.position()
        remote.step("key BACK")
        val api = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication())).playerApiProvider.get() as PlayerApi
        val saved = runBlocking { api.watchHistoryEpisodeIds("sword-of-clouds") }.watched.single { it.episodeId == "3001" }
        assertEquals(paused, saved.progressSeconds)
        // «ادامه از قسمت ۱» opens it again where it was left.
        listOf("key RIGHT", "key OK").forEach(remote::step)
        assertTrue(remote.screen.dump(), "Text \"قسمت ۱\"" in remote.screen.dump() && remote.position() >= paused)
    }
}
