/*
 * When run, passes the list state and the last message index to u.G_2.h, for example index 4 for
 * five messages; an empty list skips the call.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import top.valromex.donghova.features.chat.data.PartyUiState

internal class ChatRefreshCoroutine(
    private val chatData: PartyUiState,
    private val listState: u.G_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (chatData.messages.isNotEmpty()) {
            u.G_2.h(listState, chatData.messages.lastIndex)
        }
    }
}
