import android.os.Looper
import android.view.KeyEvent
import app.party.SecondMember
import androidx.compose.ui.platform.AndroidComposeView
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.URL
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.tv.app.TvMainActivity

/**
 * The device's part of the start: runs the backend stand-in, starts the app's activity and plays a
 * remote-control script (-Dremote=FILE, else remote/start.txt), printing the screen after each
 * step (six seconds of the device's time pass; two after key, type and member). Lines: key
 * DOWN|UP|LEFT|RIGHT|OK|BACK, type TEXT, wait, dump, approve CODE, restart (the
 * activity starts again on the same app data), cast CODE EPISODE (the phone casts an episode to the
 * TV's pairing code), and a second watch-party member (user 2): member join CODE, member host
 * EPISODE (creates a room, prints its code), member say TEXT, member play|pause|seek SECONDS,
 * member end. What the member receives is printed after each step.
 */
@RunWith(RobolectricTestRunner::class)
class TvRemote {
    @Test
    fun play() {
        val path = System.getProperty("remote").orEmpty()
        val script = if (path.isNotBlank()) File(path).readLines()
        else javaClass.getResource("/remote/start.txt")!!.readText().lines()
        Remote().use { remote -> script.filter { it.isNotBlank() && !it.startsWith("#") }.forEach(remote::step) }
    }
}

class Remote : AutoCloseable {
    val server = BackendServer.start(0)
    private var controller = run {
        System.setProperty("api.base.url", server.url)
        Robolectric.buildActivity(TvMainActivity::class.java).setup()
    }
    private val activity get() = controller.get()
    val screen: AndroidComposeView get() = AndroidComposeView.of(activity)!!
    var member: SecondMember? = null
    /** All that the member received, in order. */
    val received = mutableListOf<JsonObject>()

    init {
        waitQuiet()
    }

    fun step(line: String) {
        val (command, argument) = (line.trim().split(" ", limit = 2) + "").let { it[0] to it[1] }
        when (command) {
            "key" -> key(KEYS[argument] ?: error("unknown key $argument"))
            "type" -> activity.dispatchKeyEvent(KeyEvent(0L, argument, 0, 0))
            "wait" -> waitQuiet()
            "approve" -> check(server.approve(argument)) { "no pending sign-in code $argument" }
            "cast" -> {
                val (code, episode) = argument.split(" ")
                // As a phone casts: the episode's video and its default subtitles, asked of the API.
                val subtitles = Json.parseToJsonElement(URL(server.url + "api/v1/episodes/$episode/subtitles").readText())
                val subtitle = subtitles.jsonObject["data"]!!.jsonArray.map { it.jsonObject }
                    .firstOrNull { it["is_default"]?.jsonPrimitive?.boolean == true }?.get("file_url")?.jsonPrimitive?.content
                val play = buildJsonObject {
                    put("type", "play"); put("url", server.url + "media/$episode/720p.mp4"); put("title", episode)
                    subtitle?.let { put("subtitle_url", it) }
                }
                check(server.cast(code, play)) { "no cast session $code" }
            }
            "member" -> {
                val (verb, rest) = (argument.split(" ", limit = 2) + "").let { it[0] to it[1] }
                val member = member ?: SecondMember(server, "2").also { member = it }
                when (verb) {
                    "join" -> member.join(rest)
                    "host" -> println("member's room: " + member.host(rest, "تماشای گروهی"))
                    "say" -> member.send(buildJsonObject { put("type", "chat"); put("content", rest) }.toString())
                    "play", "pause", "seek" -> member.send(buildJsonObject { put("type", verb); put("time_sec", rest.toDouble()) }.toString())
                    "end" -> member.end()
                    else -> error("unknown member command $verb")
                }
            }
            "dump" -> {}
            "restart" -> {
                controller.pause().stop().destroy()
                controller = Robolectric.buildActivity(TvMainActivity::class.java).setup()
            }
            else -> error("unknown command $line")
        }
        waitQuiet(if (command in setOf("key", "type", "member")) 8 else 24)
        println("> $line\n" + screen.dump())
        drainMember()
    }

    private fun drainMember() = member?.let { m ->
        generateSequence { m.inbox.poll() }.forEach { println("member got: $it"); received += it }
    }

    /** Runs the device on in short steps until [done] holds; fails after ten seconds. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what:\n" + screen.dump() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            drainMember()
        }
    }

    fun key(code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /**
     * Lets [steps] quarter seconds of the device's time pass (six seconds by default; the main
     * looper's clock runs ten times faster than the wall clock), then runs on until the server has
     * had no new request for a second.
     */
    fun waitQuiet(steps: Int = 24) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        var seen = -1
        var calm = 0
        var done = 0
        while ((done < steps || calm < 4) && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(250))
            val count = server.requestCount
            calm = if (count == seen) calm + 1 else 0
            seen = count
            done++
            Thread.sleep(25)
        }
    }

    override fun close() {
        member?.close()
        controller.pause().stop().destroy()
        server.close()
    }

    companion object {
        val KEYS = mapOf(
            "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN, "UP" to KeyEvent.KEYCODE_DPAD_UP,
            "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT, "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "OK" to KeyEvent.KEYCODE_DPAD_CENTER, "BACK" to KeyEvent.KEYCODE_BACK,
        )
    }
}
