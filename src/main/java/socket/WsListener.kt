/*
 * Listens to the watch-party WebSocket for WatchPartyClient. Opening marks the attempt settled,
 * makes "ws" the transport, resets both retry counters and reports Open; each text frame goes to
 * dispatchMessage. A failure completes the attempt with the server's refusal when it names one;
 * a handshake that failed without one sends the client on to the event stream (Connected), and a
 * socket that was open ends as Disconnected.
 */
package socket

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import top.valromex.donghova.features.chat.data.ChatResult
import top.valromex.donghova.features.chat.data.ChatStatusEvent
import top.valromex.donghova.features.chat.data.ChatStatusKind
import top.valromex.donghova.features.chat.data.Connected
import top.valromex.donghova.features.chat.data.Disconnected
import top.valromex.donghova.features.chat.data.WatchPartyClient

internal class WsListener(
    private val settled: AtomicBoolean,
    private val client: WatchPartyClient,
    private val done: CompletableDeferred<ChatResult>,
) : WebSocketListener() {
    override fun onOpen(webSocket: WebSocket, response: Response) {
        settled.set(true)
        client.transport = "ws"
        client.retryCount = 0
        client.authRetryCount = 0
        client.eventChannel.trySend(ChatStatusEvent(ChatStatusKind.Open, transport = "ws"))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        client.dispatchMessage(text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
        done.complete(Disconnected)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        done.complete(Disconnected)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val wasOpen = settled.getAndSet(true)
        done.complete(client.parseError(response, requireErrorBody = true) ?: if (wasOpen) Disconnected else Connected)
    }
}
