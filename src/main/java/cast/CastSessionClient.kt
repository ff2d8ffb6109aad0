/*
 * Runs the TV side of a cast session: it creates a session through the API, keeps a
 * server-sent-event stream open for it, and turns the stream's events into observable state.
 * createSessionWithRetry retries session creation with backoff; on success it stores the secret,
 * publishes Waiting with the code and link, and hands off to streamSessionEvents, which reconnects
 * on the same session until the session is over or retries run out, and then a new session is
 * created. The events parsed by dispatchSseEvents update stateFlow, replace the latest play
 * request, or are emitted as controls. postTvState sends playback back to the server, and only
 * while both a code and a secret are set.
 */
package cast

import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import app.auth.ApiErrorMapper as HttpErrorMapper
import config.ApiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSource
import retrofit2.HttpException
import top.valromex.donghova.features.cast.data.CastApi
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class CastSessionClient(
    private val api: CastApi,
    client: OkHttpClient,
    private val json: Json,
) {

    // Copy of the shared client without interceptors, used for the session requests and the event stream.
    private val httpClient: OkHttpClient = client.newBuilder().apply {
        // With both interceptor lists cleared, nothing the shared interceptors add reaches these
        // requests; the connect timeout is the only other setting changed.
        interceptors().clear()
        networkInterceptors().clear()
        connectTimeout(45, TimeUnit.SECONDS)
    }.build()

    /**
     * The SupervisorJob keeps a failing child, such as a postTvState call, from cancelling the
     * session loop running in the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val stateFlow = MutableStateFlow(CastReceiverState())
    val state: StateFlow<CastReceiverState> = stateFlow.asStateFlow()

    // Latest play request from the controller; null when playback is stopped or a new session starts.
    private val playEvents = MutableStateFlow<CastPlay?>(null)
    val playEventsFlow: StateFlow<CastPlay?> = playEvents.asStateFlow()

    // Playback control events from the controller.
    private val controlChannel = MutableSharedFlow<CastControl>(extraBufferCapacity = 16)
    /**
     * While subscribers exist, up to 16 controls are buffered; once the buffer is full, tryEmit
     * returns false and that control is dropped. With no subscribers, controls are discarded.
     */
    val controlFlow: SharedFlow<CastControl> = controlChannel.asSharedFlow()

    /**
     * Holds the session loop so start can avoid launching a second one.
     */
    var streamJob: Job? = null
    private var sessionSecret: String = ""
    /**
     * Incremented on every play event, so each CastPlay gets a distinct, increasing id.
     */
    private var eventCounter = 0L

    fun start() {
        // Calling start again while the loop runs does nothing; once the loop has been cancelled
        // or has finished, a new one is launched.
        if (streamJob?.isActive == true) return
        streamJob = scope.launch { createSessionWithRetry() }
    }

    fun stop() {
        streamJob?.cancel()
        streamJob = null
        // Clearing the secret makes postTvState drop its calls until the next session sets a new
        // one.
        sessionSecret = ""
    }

    fun postTvState(positionSeconds: Double, durationSeconds: Double, paused: Boolean, ended: Boolean) {
        val code = stateFlow.value.code
        // Before a session exists, or after stop, there is nothing to address, so the report is
        // skipped.
        if (code.isEmpty() || sessionSecret.isEmpty()) return
        
        // For example, 12.5, 300.0, false, false gives
        // {"position":12.5,"duration":300.0,"paused":false,"ended":false}.
        val jsonBody = """{"position":${positionSeconds},"duration":${durationSeconds},"paused":${paused},"ended":${ended}}"""
        val body = jsonBody.toRequestBody("application/json".toMediaType())
        
        val request = Request.Builder()
            .url("${ApiConfig.baseUrl}cast/sessions/$code/tv-state?secret=$sessionSecret")
            .method("POST", body)
            .build()
            
        scope.launch {
            // Failures are ignored.
            try {
                // The response body is not read; closing it releases the connection.
                httpClient.newCall(request).execute().close()
            } catch (_: IOException) {
            }
        }
    }

    /**
     * Reads the session's events from [source] until the stream ends; true when a "closed" event
     * ends the session.
     */
    internal fun dispatchSseEvents(source: BufferedSource): Boolean =
        dispatchSseEvents(source) { event, payload ->
            when (event) {
                "paired" -> {
                    stateFlow.update { it.toPaired() }
                }
                "hello" -> {
                    val o = json.jsonObj(payload)
                    // content compares the raw text, so both a JSON true and the string "true"
                    // count as paired.
                    if ((o?.get("paired") as? JsonPrimitive)?.content == "true") {
                        stateFlow.update { it.toPaired() }
                    }
                }
                "play" -> {
                    val o = json.jsonObj(payload)
                    // Returning false skips a play event without a string url but keeps reading
                    // the stream.
                    val url = o?.optString("url") ?: return@dispatchSseEvents false
                    stateFlow.update { it.toPaired() }
                    // A missing title becomes empty, a blank poster or subtitle becomes null, and
                    // a missing position starts playback at 0.
                    playEvents.value = CastPlay(
                        id = ++eventCounter,
                        url = url,
                        title = o.optString("title") ?: "",
                        poster = o.optString("poster")?.ifBlank { null },
                        subtitleUrl = o.optString("subtitle_url")?.ifBlank { null },
                        positionSec = o.optDouble("position") ?: 0.0
                    )
                }
                "control" -> {
                    val o = json.jsonObj(payload)
                    val action = o?.optString("action") ?: return@dispatchSseEvents false
                    // On stop, the current play is cleared so observers see no active playback;
                    // the control is still emitted after that.
                    if (action == "stop") playEvents.value = null
                    controlChannel.tryEmit(
                        CastControl(
                            timeSec = o.optDouble("time") ?: 0.0,
                            volume = o.optDouble("volume") ?: 1.0,
                            action = action
                        )
                    )
                }
                // "closed" ends the stream for good; no reconnect
                "closed" -> return@dispatchSseEvents true
            }
            false
        }

    private suspend fun streamSessionEvents(sessionCode: String) {

        // Reconnect-with-backoff loop on the same session; the state stays Waiting/Paired meanwhile.
        val attempt = Ref.IntRef()
        while (coroutineContext.isActive) {
            val request = Request.Builder()
                .url("${ApiConfig.baseUrl}cast/sessions/$sessionCode/tv-stream?secret=$sessionSecret")
                .header("Accept", "text/event-stream")
                .header("Cache-Control", "no-cache")
                .header("Accept-Encoding", "identity")
                .build()

            // Each pass builds a new call with the secret of the current session.
            val call = httpClient.newCall(request)
            // Set when the session is over: closed, or no longer known to the server (404, 403).
            val closed = Ref.BooleanRef()
            try {
                coroutineScope {
                    // The fetch runs on Dispatchers.IO; cancelling this job cancels the call.
                    LaunchPairCoroutine(call, closed, attempt, this@CastSessionClient).run(this)
                }
            } catch (_: IOException) {
                // network blip mid-stream — reconnect below, stay Waiting/Paired
            } catch (e: Exception) {
                // Cancellation is rethrown so that stop ends the loop instead of it being treated
                // as a failed attempt.
                if (e is CancellationException) throw e
            }

            if (closed.element) return // "closed" event, or the session is gone
            // The attempt counter is shared with LaunchPairCoroutine through the Ref.
            if (attempt.element >= 8) return // give up; the caller creates a new session
            // The wait doubles per attempt: 0 gives 1s, 1 gives 2s, 2 gives 4s, 3 gives 8s, and
            // from 4 on 16s, which is capped to 15s.
            val backoff = 1_000L shl minOf(attempt.element, 4)
            delay(minOf(backoff, 15_000L))
            attempt.element++
            // Loop: spin a fresh stream on the SAME session.
        }
    }

    internal suspend fun createSessionWithRetry() {
        var attempt = 0
        while (coroutineContext.isActive) {
            // Each try first resets the state to Starting, which drops any code from the previous
            // session.
            stateFlow.value = CastReceiverState(phase = CastPhase.Starting)
            val result = try {
                Success(api.createSession())
            } catch (e: HttpException) {
                Failure(HttpErrorMapper.map(e))
            } catch (e: IOException) {
                Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
            } catch (e: Throwable) {
                // As in the stream loop, cancellation must propagate, not become an
                // UnknownFailure.
                if (e is CancellationException) throw e
                Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
            }
            
            when (result) {
                is Failure -> {
                    stateFlow.value = CastReceiverState(phase = CastPhase.Error)
                    // Attempt 0 waits 2s, 1 waits 4s, 2 waits 8s, and from 3 on 16s, which is
                    // capped to 15s.
                    val backoff = 2_000L shl minOf(attempt, 3)
                    attempt++
                    delay(minOf(backoff, 15_000L))
                }
                is Success -> {
                    val data = result.value.data
                    // A reply without a code is retried after 3s without counting an attempt or
                    // showing Error.
                    if (data == null || data.code.isEmpty()) {
                        delay(3_000)
                        continue
                    }
                    attempt = 0
                    // The secret is stored before the code is published, so postTvState never sees
                    // a code paired with a stale secret.
                    sessionSecret = data.secret
                    // Clearing the play keeps the last session's video from reaching the new
                    // session's observers.
                    playEvents.value = null
                    stateFlow.value = CastReceiverState(
                        phase = CastPhase.Waiting,
                        code = data.code,
                        link = data.link
                    )
                    // This returns when the session is closed or reconnects are exhausted; the
                    // outer loop then creates a fresh session.
                    streamSessionEvents(data.code)
                }
            }
        }
    }

    companion object {
        /**
         * Only JSON strings count, so a number such as 5 yields null.
         */
        private fun JsonObject.optString(key: String): String? =
            (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    
        /**
         * doubleOrNull reads the primitive's text, so the string "3.5" also gives 3.5; NaN is
         * treated as absent.
         */
        private fun JsonObject.optDouble(key: String): Double? =
            (this[key] as? JsonPrimitive)?.doubleOrNull?.takeIf { !it.isNaN() }
    
        /**
         * Text that is not valid JSON, or not an object, yields null.
         */
        private fun Json.jsonObj(data: String): JsonObject? = try {
            parseToJsonElement(data).jsonObject
        } catch (_: Throwable) {
            null
        }

        // Reads server-sent events until the stream ends; returns true when a handler asks to stop.
        private fun dispatchSseEvents(session: BufferedSource, onEvent: (String, String) -> Boolean): Boolean {
            // Follows the event-stream format: fields gather until a blank line, which dispatches
            // the event and resets its name to the default "message".
            var currentEvent = "message"
            val dataBuilder = StringBuilder()
            while (true) {
                val line = session.readUtf8Line() ?: break
                when {
                    line.startsWith(":") -> continue
                    line.isEmpty() -> {
                        val payload = dataBuilder.toString()
                        dataBuilder.setLength(0)
                        // A default-named event with no data is not dispatched.
                        if (payload.isNotEmpty() || currentEvent != "message") {
                            if (onEvent(currentEvent, payload)) return true
                        }
                        currentEvent = "message"
                    }
                    // Other fields, such as id: or retry:, match no branch and are ignored.
                    line.startsWith("event:") -> currentEvent = line.substring(6).trim()
                    line.startsWith("data:") -> {
                        if (dataBuilder.isNotEmpty()) dataBuilder.appendLine()
                        // One leading space is removed and multiple data lines are joined with
                        // newlines, so "data: a" then "data: b" gives "a\nb".
                        dataBuilder.append(line.substring(5).removePrefix(" "))
                    }
                }
            }
            // Reaching the end of the stream without a stop request returns false, which lets the
            // caller reconnect.
            return false
        }
    }

}
