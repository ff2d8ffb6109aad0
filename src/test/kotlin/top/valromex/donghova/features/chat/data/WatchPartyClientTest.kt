package top.valromex.donghova.features.chat.data

import config.ApiConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The client's transport rules: the event stream when the socket is refused, and fatal refusals. */
class WatchPartyClientTest {
    private val server = MockWebServer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After fun stop() {
        scope.cancel()
        server.shutdown()
        WatchPartyClient.refreshPaused = false
    }

    private fun client(answer: (RecordedRequest) -> MockResponse): WatchPartyClient {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        System.setProperty(ApiConfig.PROPERTY, server.url("/").toString())
        val http = OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build()
        return WatchPartyClient("ROOM1", scope, http, http, http) { "token" }
    }

    @Test fun fallsBackToTheEventStreamAndSendsThroughIt() = runBlocking {
        val client = client { request ->
            val path = request.requestUrl!!.encodedPath
            when {
                path == "/api/v1/ws/watch-party/ROOM1" -> MockResponse().setResponseCode(404)
                path == "/api/v1/watch-party/ROOM1/stream" -> MockResponse().setHeader("Content-Type", "text/event-stream")
                    .setBody("data: {\"type\":\"hello\",\"cid\":\"c7\"}\n\ndata: {\"type\":\"users\",\"users\":[]}\n\n" + ": open\n".repeat(100))
                    .throttleBody(80, 1, TimeUnit.SECONDS)
                else -> MockResponse()
            }
        }
        client.start()
        val events = withTimeout(10_000) { client.events.take(3).toList() }
        assertEquals(ChatStatusEvent(ChatStatusKind.Connecting), events[0])
        assertEquals(ChatStatusEvent(ChatStatusKind.Open, transport = "sse"), events[1])
        assertEquals("users", (events[2] as PartyMessage).json["type"].toString().trim('"'))

        client.send(buildJsonObject { put("type", "chat"); put("content", "hi") })
        val sent = (1..5).map { server.takeRequest(5, TimeUnit.SECONDS) }.first { it?.method == "POST" }!!
        assertEquals("/api/v1/watch-party/ROOM1/send?cid=c7", sent.path)
        assertEquals("""{"type":"chat","content":"hi"}""", sent.body.readUtf8())
        client.disconnect()
    }

    @Test fun anEndedRoomClosesTheSessionWithTheServersReason() = runBlocking {
        val client = client {
            MockResponse().setResponseCode(410)
                .setBody("""{"code":"PARTY_ENDED","error":{"code":"PARTY_ENDED","message":"اتاق بسته شده است"}}""")
        }
        client.start()
        val closed = withTimeout(10_000) { client.events.first { (it as? ChatStatusEvent)?.status == ChatStatusKind.Closed } }
        assertEquals(ChatStatusEvent(ChatStatusKind.Closed, code = "PARTY_ENDED", reason = "اتاق بسته شده است"), closed)
    }
}
