/*
 * A suspend function object that, when invoked, runs the connection's connectLoop inside the
 * calling coroutine.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.coroutines.CoroutineScope

internal class ReconnectDelay(private val connection: WatchPartyClient) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connection.connectLoop()
    }
}
