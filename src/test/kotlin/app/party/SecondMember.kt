package app.party

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import server.BackendServer

/**
 * Another member of a watch party beside the TV (a phone or a second TV): signs in as [userId] the
 * way a TV does, with the approval through the server, and talks to rooms over the API and the
 * party WebSocket.
 */
class SecondMember(private val server: BackendServer, userId: String) : AutoCloseable {
    private val http = OkHttpClient()
    val inbox = LinkedBlockingQueue<JsonObject>()
    private var socket: WebSocket? = null
    var roomId = ""
    var code = ""
    val token: String

    init {
        val start = call("POST", "auth/device/start", "{}", null)
        server.approve(start.str("data", "user_code"), userId)
        token = call("POST", "auth/device/poll", """{"device_code":"${start.str("data", "device_code")}"}""", null).str("access_token")
    }

    fun call(method: String, path: String, body: String?, token: String? = this.token): JsonObject {
        val request = Request.Builder().url(server.url + "api/v1/" + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        return http.newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    /** Creates a room for [episodeId] and joins it as its host; returns the room's code. */
    fun host(episodeId: String, title: String): String {
        val party = call("POST", "watch-party", """{"episode_id":"$episodeId","title":"$title"}""").jsonObject("data", "party")
        join(party.str("code"))
        return party.str("code")
    }

    /** Joins the room [code] over its WebSocket and waits for the welcome. */
    fun join(code: String) {
        roomId = call("GET", "watch-party/$code", null).str("data", "id")
        this.code = code
        socket = http.newWebSocket(
            Request.Builder().url(server.url + "api/v1/ws/watch-party/$code?token=$token").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    inbox += Json.parseToJsonElement(text).jsonObject
                }
            },
        )
        next("welcome")
    }

    fun send(message: String) = check(socket!!.send(message))

    /** The next message of [type], skipping others; fails after ten seconds. */
    fun next(type: String): JsonObject {
        while (true) {
            val message = inbox.poll(10, TimeUnit.SECONDS) ?: error("member got no $type")
            if (message.str("type") == type) return message
        }
    }

    /** Ends the room for everyone, as its host. */
    fun end() = call("DELETE", "watch-party/$roomId", null)

    override fun close() {
        socket?.cancel()
    }
}

fun JsonObject.jsonObject(vararg path: String): JsonObject = path.fold(this) { o, k -> o[k]!!.jsonObject }

fun JsonObject.str(vararg path: String): String = jsonObject(*path.dropLast(1).toTypedArray())[path.last()]!!.jsonPrimitive.content
