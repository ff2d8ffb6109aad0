// Stands in for coil-compose's AsyncImagePainter: only its load state, which the painter's state
// collector (app.chat.ChatEventCollector kind 0) writes; nothing is loaded.
package coil.compose

class AsyncImagePainter {
    var state: State = State.Empty
        private set

    fun updateState(input: State) {
        state = input
    }

    sealed class State {
        object Empty : State()
    }
}
