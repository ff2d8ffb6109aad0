/*
 * Shows NetworkScreen in a Robolectric activity, with a TvLiveViewModel built from the app's
 * singleton component and pointed at the backend. The Media3 PlayerView hosted inside the Compose
 * tree is found by walking all layout nodes. The channel playing is read from the current media
 * item's URI. One test switches channels with up and down; the other follows keepScreenOn through
 * buffering, playing and pause.
 */
package app.liveplayer

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.ViewElement
import androidx.core.app.ComponentActivity
import androidx.media3.ui.PlayerView
import app.font.ContextModule
import config.ApiConfig
import java.time.Duration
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
import tvchannels.EntityProvider

/** A channel opened by its slug plays its stream from the server; up/down switch to the adjacent channel. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelScreenTest {
    private val server = BackendServer.start()

    @After fun stop() = server.close()

    /**
     * Lazily yields this node and then every descendant, depth first.
     */
    private fun LayoutNode.all(): Sequence<LayoutNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    /**
     * Collects views hosted through ViewElement interop. It returns the one PlayerView, or null if
     * there is none or more than one.
     */
    private fun AndroidComposeView.playerView() = root.all().flatMap { it.elements<ViewElement>() }
        .map { it.view }.filterIsInstance<PlayerView>().singleOrNull()

    /**
     * The !! throws if no player view is found yet.
     */
    private fun AndroidComposeView.playing(): String? = playerView()!!.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun open(slug: String): AndroidComposeView {
        System.setProperty(ApiConfig.PROPERTY, server.url)
        val component = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        val viewModel = TvLiveViewModel(component.dataSourceProvider.get() as EntityProvider)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return activity.setContent { _, _ -> NetworkScreen(slug, {}, viewModel) }
    }

    /**
     * Each round advances the main looper's clock by 50 ms. The condition is retried for up to 10
     * s, then fails naming [what].
     */
    private fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test fun playsTheChannelAndSwitchesWithUpAndDown() {
        val view = open("kids")
        // Waiting for a focused node as well makes sure the key events below reach the screen.
        await("the channel") { "شبکه کودک" in view.dump() && "[focused]" in view.dump() }
        assertEquals(server.url + "live/kids/index.m3u8", view.playing())

        // Down from kids gives cinema, and two ups from cinema pass kids to reach anime-tv, so the
        // order is anime-tv, kids, cinema.
        view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN)
        await("the next channel") { "سینما یک" in view.dump() }
        assertEquals(server.url + "live/cinema/index.m3u8", view.playing())
        view.sendKey(KeyEvent.KEYCODE_DPAD_UP)
        view.sendKey(KeyEvent.KEYCODE_DPAD_UP)
        await("the first channel") { "شبکه انیمه" in view.dump() }
        assertEquals(server.url + "live/anime-tv/index.m3u8", view.playing())
    }

    /** The screen stays on while the channel buffers (before it plays) and plays, and may sleep once paused. */
    @Test fun keepsTheScreenOnWhileBufferingOrPlaying() {
        val view = open("kids")
        // One main-looper task at a time from the start, the player view's wait included, so that
        // the buffering before play is seen whatever the timing.
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 10_000
        // The loop stops once the view exists, isn't playing yet and keeps the screen on. If
        // playing shows up first, the check fails, because buffering was never seen with the
        // screen kept on.
        while (view.playerView()?.let { it.player?.isPlaying == false && it.keepScreenOn } != true) {
            check(view.playerView()?.player?.isPlaying != true) { "the screen was not kept on while buffering" }
            check(System.currentTimeMillis() < until) { "timed out waiting for the player view" }
            looper.runOneTask()
            // Sleeping only when the looper is idle gives background threads time to post their
            // next task.
            if (looper.isIdle) Thread.sleep(5)
        }
        val player = view.playerView()!!
        await("playing") { player.player!!.isPlaying }
        assertTrue(player.keepScreenOn)
        // OK shows the overlay, or pauses while it shows.
        await("paused") { if (player.player!!.isPlaying) view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER); !player.player!!.isPlaying }
        await("the screen let go") { !player.keepScreenOn }
    }
}
