/*
 * Waits six seconds and, if the shared opened flag is still false, cancels the WebSocket and
 * completes the result with ConnectFailed. Calling complete has no effect if another outcome
 * already finished the deferred.
 */
package top.valromex.donghova.features.chat.data

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.WebSocket

internal class ConnectTimeout(
    private val opened: AtomicBoolean,
    private val socket: WebSocket,
    private val result: CompletableDeferred<ChatResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(6000)
        if (!opened.get()) {
            socket.cancel()
            result.complete(ConnectFailed)
        }
    }
}
