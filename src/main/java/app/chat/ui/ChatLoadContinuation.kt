package app.chat.ui

import gestures.LoadLauncher
import input.EventPass
import input.EventScope
import state.ChatState

/**
 * Waits for the first ready result, consumes it and stores its position as the menu status,
 * then consumes the result handed back by [LoadLauncher.awaitUp], if any.
 */
class ChatLoadContinuation(private val stateHolder: ChatState) : suspend (EventScope) -> Unit {

    override suspend fun invoke(scope: EventScope) {
        val ready = ChatJsonParser.awaitAllReady(scope)
        ready.consume()
        (stateHolder.menu as ContextMenuState).status.value = ContextStatus.Loaded(ready.position)
        // A null result from awaitUp means there is nothing more to consume.
        val response = LoadLauncher.awaitUp(scope, EventPass.Main)
        response?.consume()
    }
}
