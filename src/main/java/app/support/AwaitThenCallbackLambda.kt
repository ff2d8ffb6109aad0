/*
 * Emits the interaction, then completes the optional handle only after emit returns; if emit
 * throws, completion is skipped.
 */
package app.support

import coroutines.CompletionHandle
import interaction.Interaction
import interaction.InteractionEmitter

suspend fun awaitThenCallback(store: InteractionEmitter, request: Interaction, onDone: CompletionHandle?) {
    store.emit(request)
    onDone?.complete()
}
