/*
 * Keeps one watch-party session alive. The connect loop fetches a token, tries the WebSocket and,
 * once that reports Connected, runs the event stream. It retries with capped exponential backoff
 * until the session is closed. Parsed server messages and status changes both go onto one
 * unbounded channel, exposed as `events`. The volatile `closed` flag is shared by the loop,
 * disconnect, closeSession and dispatchMessage; setting it stops the loop at its next check.
 * `send` routes by whichever transport is current.
 */
package top.valromex.donghova.features.chat.data

import config.ApiConfig
import app.chat.ui.getObject
import app.chat.ui.getString
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket
import socket.WsListener
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

/** Watch-party connection over a WebSocket, with an SSE transport as the alternative. */
class WatchPartyClient(
    internal val partyId: String,
    private val scope: CoroutineScope,
    internal val api: OkHttpClient,
    private val wsClient: OkHttpClient,
    internal val sseClient: OkHttpClient,
    private val tokenProvider: suspend (Boolean) -> String?,
) {
    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * UNLIMITED capacity means trySend never fails for lack of room while the channel is open.
     * receiveAsFlow delivers each event to only one collector.
     */
    internal val eventChannel = Channel<ChatEvent>(Channel.UNLIMITED)
    val events: Flow<ChatEvent> = eventChannel.receiveAsFlow()

    @Volatile internal var closed = false
    @Volatile internal var transport: String? = null   // "ws" or "sse"
    @Volatile private var webSocket: RealWebSocket?
        = null
    @Volatile internal var call: Call? = null
    /**
     * Picks Connecting versus Reconnecting and drives the backoff exponent.
     */
    @Volatile internal var retryCount = 0
    /**
     * Any value above zero makes tokenProvider force a refresh on the next attempt.
     */
    @Volatile internal var authRetryCount = 0
    private var heartbeatJob: Job? = null

    /** The event stream's connection id from its hello; sends over the stream carry it. */
    @Volatile internal var cid = ""

    /** Runs the connect loop in the client's scope. */
    fun start() {
        scope.launch { ReconnectDelay(this@WatchPartyClient).invoke(this) }
    }

    /**
     * Text that isn't a JSON object is dropped silently. "kicked" and "ended" still reach
     * collectors; they also set closed so the loop stops.
     */
    internal fun dispatchMessage(s: String) {
        val o = runCatching { json.parseToJsonElement(s).jsonObject }.getOrNull() ?: return
        when (o.getString("type")) {
            "kicked", "ended" -> closed = true
        }
        eventChannel.trySend(PartyMessage(o))
    }

    /**
     * Reads and consumes the response body, and returns Refused only for 4xx statuses. With
     * requireErrorBody, a 404 with no code yields null, while a 401 with an empty body yields
     * Refused(401, "", ""). A 500 is always null.
     */
    internal fun parseError(r: Response?, requireErrorBody: Boolean): Refused? {
        if (r == null) return null
        val raw = runCatching { r.body?.string() }.getOrNull().orEmpty()
        val o = runCatching { json.parseToJsonElement(raw).jsonObject }.getOrNull()
        val code = o?.getString("code").orEmpty()
        val message = o?.getObject("error")?.getString("message").orEmpty()
        val httpStatus = r.code
        if (requireErrorBody && code.isEmpty() && httpStatus != 401) return null
        if (httpStatus in 400..499) return Refused(httpStatus, code, message)
        return null
    }

    internal suspend fun connectLoop() {
        while (!closed) {
            eventChannel.trySend(
                ChatStatusEvent(
                    if (retryCount == 0) ChatStatusKind.Connecting else ChatStatusKind.Reconnecting,
                ),
            )
            // An empty token closes the session below instead of retrying.
            val token = tokenProvider(authRetryCount > 0).orEmpty()
            if (token.isEmpty()) {
                closeSession("UNAUTHORIZED", "برای ورود به اتاق باید وارد حساب شوید")
                return
            }
            // While paused, skip the WebSocket attempt and go straight to the SSE stream.
            var outcome: ChatResult = if (refreshPaused) Connected else connectWebSocket(token)
            // Rechecked after each suspension, since disconnect or a kick message may have set
            // closed meanwhile.
            if (closed) return
            if (outcome is Connected) {
                outcome = withContext(Dispatchers.IO) { StreamEvents(this@WatchPartyClient, token).invoke(this) }
            }
            if (closed) return
            if (outcome is Refused) {
                if (outcome.status == 401) {
                    // The first two 401s retry with a refreshed token; the third closes the
                    // session.
                    authRetryCount++
                    if (authRetryCount > 2) {
                        closeSession(
                            outcome.code.ifEmpty { "UNAUTHORIZED" },
                            outcome.message.ifEmpty { "نشست شما منقضی شده است" },
                        )
                        return
                    }
                } else if (outcome.code in fatalErrorCodes || outcome.status in fatalHttpStatuses) {
                    closeSession(
                        outcome.code.ifEmpty { "REFUSED" },
                        outcome.message.ifEmpty { "اتصال به اتاق ممکن نیست" },
                    )
                    return
                }
            }
            if (closed) return
            eventChannel.trySend(ChatStatusEvent(ChatStatusKind.Reconnecting))
            // retryCount 0→800 ms, 1→1600, 2→3200, 3→6400; from 4 up, 12800 is capped at 8000.
            // Random jitter of 0–399 ms is then added.
            val base = minOf(8_000, 800 * (1 shl minOf(retryCount, 4)))
            val delayMs = base + Random.nextInt(400)
            retryCount++
            delay(delayMs.toLong())
        }
    }

    /**
     * Sends Closed on every call, even when the session is already closed.
     */
    fun disconnect() {
        closed = true
        heartbeatJob?.cancel()
        runCatching { webSocket?.close(1000, "left") }
        call?.cancel()
        // The loop stops without a word, so the Closed status that the collector waits for is sent here.
        eventChannel.trySend(ChatStatusEvent(ChatStatusKind.Closed))
    }

    /**
     * Only flags and reports the close; connectLoop returns right after calling it.
     */
    fun closeSession(code: String, reason: String) {
        closed = true
        eventChannel.trySend(ChatStatusEvent(ChatStatusKind.Closed, code = code, reason = reason))
    }

    /**
     * When transport is null, the message is dropped.
     */
    fun send(obj: JsonObject) {
        val body = obj.toString()
        when (transport) {
            "ws" -> webSocket?.send(body)
            "sse" -> {
                // SSE sends go out asynchronously, and only once the stream's cid is known.
                if (cid.isNotEmpty()) {
                    scope.launch(Dispatchers.IO) { SendChatMessage(this@WatchPartyClient, body).invoke(this) }
                }
            }
        }
    }

    /**
     * Suspends until `done` completes. WsListener and the ConnectTimeout watchdog share `settled`
     * and `done` for this attempt.
     */
    suspend fun connectWebSocket(token: String): ChatResult {
        val done = CompletableDeferred<ChatResult>()
        val settled = AtomicBoolean(false)
        // The token travels as a URL-encoded query parameter.
        val url = ApiConfig.BASE_URL + "/api/v1/ws/watch-party/$partyId?token=" + URLEncoder.encode(token, "UTF-8")
        val request = Request.Builder().url(url).build()
        val ws = RealWebSocket(
            TaskRunner.INSTANCE,
            request,
            WsListener(settled, this, done),
            java.util.Random(),
            wsClient.pingIntervalMillis.toLong(),
            null,
            wsClient.minWebSocketMessageToCompress,
        )
        ws.connect(wsClient)
        webSocket = ws
        val watchdog = scope.launch { ConnectTimeout(settled, ws, done).invoke(this) }
        // The finally block runs whatever the outcome, so this socket never outlives the attempt.
        try {
            return done.await()
        } finally {
            watchdog.cancel()
            ws.cancel()
            // Clears the fields only if they still belong to this attempt, so a newer socket or
            // the "sse" transport is left intact.
            if (webSocket === ws) webSocket = null
            if (transport == "ws") transport = null
        }
    }

    companion object {
        /**
         * Shared by every instance. When true, connectLoop skips the WebSocket and goes straight
         * to the event stream.
         */
        @Volatile
        var refreshPaused = false

        /**
         * A refusal carrying any of these codes ends the session, unless its status is 401, which
         * is checked first.
         */
        private val fatalErrorCodes = setOf(
            "PARTY_ENDED", "PARTY_BANNED", "REMOVED",
            "ACCOUNT_BANNED", "NOT_FOUND", "FORBIDDEN",
            "PARTY_DISABLED", "PARTY_FULL",
        )
        // HTTP statuses that end the session instead of retrying.
        private val fatalHttpStatuses = setOf(403, 404, 409, 410)
    }
}
