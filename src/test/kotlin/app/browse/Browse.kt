package app.browse

import android.os.Looper
import app.font.ContextModule
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.tv.app.SingletonComponentImpl

/** The backend stand-in in-process and the app's singleton component pointed at it. */
class Browse : AutoCloseable {
    val server: BackendServer = BackendServer.start()
    val di: SingletonComponentImpl

    init {
        System.setProperty("api.base.url", server.url)
        di = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
    }

    /** Runs the main looper (its clock too, for debounces) until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Runs the main looper until the server has had no new request for a while. */
    fun quiet() {
        var seen = -1
        var calm = 0
        while (calm < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(30)
            calm = if (server.requestCount == seen) calm + 1 else 0
            seen = server.requestCount
        }
    }

    override fun close() {
        server.close()
        System.clearProperty("api.base.url")
    }
}
