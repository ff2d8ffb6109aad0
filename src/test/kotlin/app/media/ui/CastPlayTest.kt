package app.media.ui

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.ViewElement
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.core.app.ComponentActivity
import app.font.ContextModule
import cast.CastSessionClient
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.tv.app.SingletonComponentImpl
import util.formatTime
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CastPlayTest {
    private val server = BackendServer.start()
    private var receiver: CastSessionClient? = null

    @After fun stop() {
        receiver?.stop()
        server.close()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        }
    }

    private fun reported(key: String) = server.castState(receiver!!.state.value.code)?.get(key)?.jsonPrimitive?.content

    /** The phone casts 3001 from 30 s to the TV's code; the cast player shows it until it plays. */
    private fun castAndShow(onClose: () -> Unit): AndroidComposeView {
        System.setProperty("api.base.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        val c = SingletonComponentImpl(ContextModule(app))
        val receiver = (c.appStoreProvider.get() as CastSessionClient).also { this.receiver = it }
        receiver.start()
        until { receiver.state.value.code.isNotEmpty() }
        val code = receiver.state.value.code
        assertTrue(code.isNotEmpty())

        // The phone's side sends a play for that code; the TV's stream delivers it.
        assertTrue(server.cast(code, buildJsonObject {
            put("type", "play"); put("url", server.url + "media/3001/720p.mp4"); put("title", "آغاز راه"); put("position", 30.0)
        }))
        until { receiver.playEventsFlow.value != null }
        assertEquals(server.url + "media/3001/720p.mp4", receiver.playEventsFlow.value?.url)

        // As DI case 3 builds the view model.
        val vm = PlayerViewModel(receiver, c.serviceClientProvider.get() as okhttp3.OkHttpClient, app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = activity.setContent { _, _ -> PlayerContent(onClose, vm) }
        until { "در حال پخش" in view.dump() && (reported("position")?.toDouble() ?: 0.0) > 31.0 }
        return view
    }

    @Test fun aPlayFromThePhoneIsPlayedPausedAndReported() {
        var closed = false
        val view = castAndShow { closed = true }
        assertTrue(view.dump(), "آغاز راه" in view.dump() && "در حال پخش" in view.dump())
        assertEquals("false", reported("paused"))
        assertTrue(reported("position")!!.toDouble() > 31.0)

        // Pause from the phone pauses the player, and the TV reports it.
        assertTrue(server.cast(receiver!!.state.value.code, buildJsonObject { put("type", "control"); put("action", "pause") }))
        until { "مکث" in view.dump() && reported("paused") == "true" }
        assertTrue(view.dump(), "مکث" in view.dump())
        assertEquals("true", reported("paused"))
        assertEquals(false, closed)
    }

    /** The remote's keys: UP brings the hidden controls back, OK pauses, LEFT (forward, right to left) seeks 10 s on. */
    @Test fun theRemoteKeysShowTheControlsPauseAndSeek() {
        val view = castAndShow {}
        until { "آغاز راه" !in view.dump() }
        assertTrue(view.dump(), "آغاز راه" !in view.dump())
        view.sendKey(KeyEvent.KEYCODE_DPAD_UP)
        until { "آغاز راه" in view.dump() }
        assertTrue(view.dump(), "آغاز راه" in view.dump())
        view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER)
        until { "مکث" in view.dump() }
        val player = view.shownPlayer()
        assertTrue(view.dump(), "مکث" in view.dump() && !player.playWhenReady)
        // Paused, so only the seek moves the position: 10 s on once the keys rest, shown and reported.
        val at = player.currentPosition
        view.sendKey(KeyEvent.KEYCODE_DPAD_LEFT)
        until { reported("position") == "${(at + 10_000) / 1000.0}" }
        assertEquals(at + 10_000, player.currentPosition)
        assertEquals("${(at + 10_000) / 1000.0}", reported("position"))
        assertTrue(view.dump(), "Text \"${formatTime(at + 10_000)}\"" in view.dump())
    }
}

/** The player that the cast player's video (its "View" node, a PlayerView) shows. */
internal fun AndroidComposeView.shownPlayer(): Player {
    fun LayoutNode.all(): Sequence<LayoutNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }
    return (root.all().flatMap { it.elements<ViewElement>() }.first().view as PlayerView).player!!
}
