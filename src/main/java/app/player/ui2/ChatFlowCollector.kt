/*
 * Forwards the chat session's flow into the collector value.
 */
package app.player.ui2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession
import top.valromex.donghova.features.chat.data.PartyState

class ChatFlowCollector(private val value: FlowCollector<PartyState?>, private val room: Any?) {
    suspend fun invoke() {
        // room must be null or a ChatSession, or the cast throws. A null room emits a single null
        // instead.
        value.emitAll((room as ChatSession?)?.stateFlow ?: flowOf(null))
    }
}
