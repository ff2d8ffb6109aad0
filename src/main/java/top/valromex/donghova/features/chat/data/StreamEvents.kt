/*
 * Opens the party's server-sent event stream with the URL-encoded token and reads it line by line
 * until the connection is closed or the stream ends. A hello event records the cid, marks the
 * transport as sse, resets both retry counters and emits an Open status. Every other parsed data
 * payload goes to dispatchMessage. The result tells callers whether the stream ever opened.
 */
package top.valromex.donghova.features.chat.data

import config.ApiConfig
import java.net.URLEncoder
import app.chat.ui.getString
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

internal class StreamEvents(
    private val connection: WatchPartyClient,
    private val token: String
) : suspend (CoroutineScope) -> ChatResult {
    override suspend fun invoke(scope: CoroutineScope): ChatResult {
        val encoded = URLEncoder.encode(token, "UTF-8")
        val request = Request.Builder()
            .url(ApiConfig.baseUrl + "watch-party/${connection.partyId}/stream?token=$encoded")
            .header("Accept", "text/event-stream")
            .build()
        val call = connection.sseClient.newCall(request)
        // The call is stored so other code can cancel the blocking read. It is cleared in finally
        // only if no newer call has replaced it.
        connection.call = call
        var opened = false
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) return connection.parseError(response, false) ?: ConnectFailed
                val source = response.body?.source() ?: return ConnectFailed
                // Server-sent events: payload lines are prefixed with "data:"
                while (!connection.closed) {
                    val line = source.readUtf8Line() ?: break
                    if (!line.startsWith("data:")) continue
                    val data = line.removePrefix("data:").trim()
                    // Lines whose payload fails to parse, or is not a JSON object, are skipped.
                    val event = runCatching { connection.json.parseToJsonElement(data) as? JsonObject }.getOrNull() ?: continue
                    if (event.getString("type") == "hello") {
                        connection.cid = event.getString("cid").orEmpty()
                        opened = true
                        WatchPartyClient.refreshPaused = true
                        connection.transport = "sse"
                        connection.retryCount = 0
                        connection.authRetryCount = 0
                        connection.eventChannel.trySend(ChatStatusEvent(ChatStatusKind.Open, transport = "sse"))
                    } else connection.dispatchMessage(data)
                }
            }
        } catch (e: Throwable) {
            // a failed or interrupted stream ends with the result below
        } finally {
            connection.transport = null
            connection.cid = ""
            if (connection.call === call) connection.call = null
        }
        // Returns Disconnected once a hello was seen, even if an exception ended the stream;
        // otherwise it returns ConnectFailed.
        return if (opened) Disconnected else ConnectFailed
    }
}
