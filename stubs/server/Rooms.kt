/*
 * Stands in for the backend's realtime side: watch-party rooms (members on a WebSocket or on the
 * event-stream fallback, chat broadcast, the host's playback state, host-only control) and cast
 * sessions (a TV's pairing code, the phone's commands queued for the TV's event stream, the TV's
 * state reports). Event streams are answered as long polls: a response carries what is queued,
 * waiting a few seconds for the first event, and the client reconnects for more.
 */
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Random

internal fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/** One connection of a user to a room: a WebSocket, or a queue the event stream drains. */
internal class Member(val user: User, val cid: String, val ws: WebSocket?) {
    val queue = ArrayDeque<String>()
    var lastPoll = System.currentTimeMillis()
    val live get() = ws != null || System.currentTimeMillis() - lastPoll < 20_000
}

internal class Party(
    val id: String, val code: String, var title: String, val host: User, var episodeId: String,
    var everyoneControls: Boolean, val max: Int,
) {
    val members = mutableListOf<Member>()
    val messages = mutableListOf<JsonObject>()
    var ended = false
    var playing = false
    private var position = 0.0
    private var at = System.currentTimeMillis()

    /** The playback position now, moved on by the time passed while playing. */
    fun positionNow() = position + if (playing) (System.currentTimeMillis() - at) / 1000.0 else 0.0

    fun setState(play: Boolean, pos: Double) {
        playing = play; position = pos; at = System.currentTimeMillis()
    }

    fun online() = members.filter { it.live }.distinctBy { it.user.id }

    fun roomJson() = obj(
        "id" to id, "code" to code, "title" to title, "host_id" to host.id, "host_name" to host.seed.name,
        "episode_id" to episodeId, "chat_locked" to false, "everyone_controls" to everyoneControls, "max" to max,
    )

    fun usersJson() = online().map {
        obj("id" to it.user.id, "name" to it.user.seed.name, "host" to (it.user === host), "staff" to false, "muted" to false)
    }

    fun stateJson(action: String, denied: Boolean = false) = obj(
        "type" to "state", "playing" to playing, "time_sec" to positionNow(), "action" to action, "denied" to denied,
    )
}

internal class CastSession(val code: String, val secret: String) {
    /** When the server forgets the session (its clock's time, set as the session is made). */
    var expires = Long.MAX_VALUE
    var paired = false
    var closed = false
    val queue = ArrayDeque<String>()
    var tvState: JsonObject? = null
}

internal class Rooms(private val lock: Object, private val catalog: Catalog) {
    val parties = LinkedHashMap<String, Party>()
    val casts = LinkedHashMap<String, CastSession>()
    private val random = Random(5)
    private val json = Json { ignoreUnknownKeys = true }

    fun party(codeOrId: String) = parties.values.firstOrNull { it.code.equals(codeOrId, true) || it.id == codeOrId }

    fun create(host: User, episodeId: String, title: String, max: Int, everyone: Boolean): Party {
        var code: String
        do code = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("") while (party(code) != null)
        val p = Party((parties.size + 1).toString(), code, title, host, episodeId, everyone, max)
        parties[p.id] = p
        return p
    }

    fun infoJson(p: Party): JsonObject {
        val ref = catalog.episodes[p.episodeId]
        return obj(
            "id" to p.id, "code" to p.code, "title" to p.title, "status" to if (p.ended) "ended" else "open", "ended" to p.ended,
            "episode_id" to p.episodeId,
            "anime" to obj("title" to ref?.anime?.title.orEmpty(), "slug" to ref?.anime?.slug.orEmpty(),
                "poster" to ref?.anime?.poster?.let(catalog::url)),
            "episode_number" to (ref?.episode?.number ?: 0), "season_number" to (ref?.season?.number ?: 0),
            "host_name" to p.host.seed.name, "online" to p.online().size, "max" to p.max,
            "watch_path" to "watch/${p.episodeId}?party=${p.code}",
        )
    }

    private fun send(m: Member, message: JsonObject) {
        val text = message.toString()
        m.ws?.send(text) ?: m.queue.addLast(text)
        lock.notifyAll()
    }

    private fun broadcast(p: Party, message: JsonObject, except: Member? = null) {
        p.members.filter { it !== except }.forEach { send(it, message) }
    }

    /** A user joins [p]: the welcome snapshot to them, the member list to everyone. */
    fun join(p: Party, user: User, ws: WebSocket?): Member {
        val m = Member(user, "c" + random.nextInt(1_000_000), ws)
        p.members += m
        send(m, obj(
            "type" to "welcome",
            "me" to obj("id" to user.id, "name" to user.seed.name, "staff" to false, "observer" to false,
                "verified" to user.seed.verified, "muted_until" to null),
            "party" to p.roomJson(), "users" to p.usersJson(), "messages" to p.messages.takeLast(50),
            "state" to p.stateJson("sync"),
        ))
        broadcast(p, obj("type" to "users", "users" to p.usersJson()), except = m)
        return m
    }

    fun leave(p: Party, m: Member) {
        if (p.members.remove(m)) broadcast(p, obj("type" to "users", "users" to p.usersJson()))
    }

    fun end(p: Party) {
        p.ended = true
        broadcast(p, obj("type" to "ended"))
        p.members.forEach { it.ws?.close(1000, "ended") }
        p.members.removeAll { it.ws != null }
    }

    /** One message from a member, as the app's client sends them. */
    fun onMessage(p: Party, m: Member, text: String) {
        val o = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        val isHost = m.user === p.host
        val time = (o["time_sec"] as? JsonPrimitive)?.doubleOrNull
        when (val type = o.str("type")) {
            "chat" -> {
                val content = o.str("content").orEmpty().trim()
                if (content.isEmpty() || content.length > 300) {
                    send(m, obj("type" to "error", "code" to "INVALID_MESSAGE", "message" to "پیام نامعتبر است"))
                    return
                }
                val message = obj(
                    "id" to "m${p.messages.size + 1}", "user_id" to m.user.id, "name" to m.user.seed.name,
                    "role" to if (isHost) "host" else null, "kind" to "user", "content" to content,
                    "created_at" to iso(System.currentTimeMillis()),
                )
                p.messages += message
                broadcast(p, obj("type" to "chat", "message" to message))
            }
            "play", "pause", "seek", "tick" -> {
                if (!isHost && !p.everyoneControls) {
                    send(m, p.stateJson("sync", denied = true))
                    return
                }
                val playing = when (type) {
                    "play" -> true
                    "pause" -> false
                    else -> (o["playing"] as? JsonPrimitive)?.booleanOrNull ?: p.playing
                }
                p.setState(playing, time ?: p.positionNow())
                broadcast(p, p.stateJson(type), except = m)
            }
            "sync_request" -> send(m, p.stateJson("sync"))
            "set_episode" -> if (isHost) {
                p.episodeId = o.str("episode_id") ?: return
                p.setState(false, 0.0)
                broadcast(p, obj("type" to "episode", "episode_id" to p.episodeId, "party" to p.roomJson()))
            }
            "everyone_controls" -> if (isHost) {
                p.everyoneControls = (o["value"] as? JsonPrimitive)?.booleanOrNull ?: false
                broadcast(p, obj("type" to "party", "party" to p.roomJson()))
            }
        }
    }

    /** The server side of a member's WebSocket. */
    fun socketListener(p: Party, user: User) = object : WebSocketListener() {
        var member: Member? = null
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(lock) { member = join(p, user, webSocket) }
        }
        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(lock) { member?.let { onMessage(p, it, text) } }
        }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(lock) { member?.let { leave(p, it) } }
        }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(lock) { member?.let { leave(p, it) } }
        }
    }

    /** Set when the server shuts down: open event streams answer at once. */
    var closed = false

    /** Waits (holding [lock]) up to [millis] for [queue] to fill, then drains it. */
    fun drain(queue: ArrayDeque<String>, millis: Long): List<String> {
        val until = System.currentTimeMillis() + millis
        while (queue.isEmpty() && !closed) {
            val left = until - System.currentTimeMillis()
            if (left <= 0) break
            lock.wait(left)
        }
        return generateSequence { queue.removeFirstOrNull() }.toList()
    }

    fun createCast(): CastSession {
        var code: String
        do code = (100000 + random.nextInt(900000)).toString() while (casts.containsKey(code))
        val c = CastSession(code, (1..24).joinToString("") { "0123456789abcdef"[random.nextInt(16)].toString() })
        casts[code] = c
        return c
    }

    /** Queues a named event for the TV's stream. */
    fun castEvent(c: CastSession, event: String, data: JsonObject) {
        c.queue.addLast("event: $event\ndata: $data\n\n")
        lock.notifyAll()
    }

    /** The phone's side: pairs with the TV and sends it a play or control command. */
    fun castCommand(c: CastSession, body: JsonObject) {
        if (!c.paired) {
            c.paired = true
            castEvent(c, "paired", obj("paired" to true))
        }
        val type = body.str("type") ?: "play"
        castEvent(c, if (type == "play" || type == "control" || type == "closed") type else "control", body)
        if (type == "closed") c.closed = true
    }
}
