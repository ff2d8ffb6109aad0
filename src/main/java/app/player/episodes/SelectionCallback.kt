/*
 * Serves as the item effect (kind 0) or the focus listener (kind 1) for one index, with both
 * sharing the scheduler.
 */
package app.player.episodes

import androidx.compose.ui.focus.FocusState

class SelectionCallback(val scheduler: PrefetchScheduler, val index: Int, val kind: Int) : Function1<Any, Any> {
  override fun invoke(focusState: Any): Any {
    when (kind) {
      0 -> {
        val index = this.index
        scheduler.fetchedIds.add(index)
        return EpisodeWatchRemover(scheduler, index)
      }
      else -> {
        val state = focusState as FocusState
        val focused = state.isFocused
        val index = this.index
        if (focused) {
          scheduler.currentId.intValue = index
          scheduler.isBusy.value = true
        } else if (scheduler.currentId.intValue == index) {
          scheduler.isBusy.value = false
        }
        return Unit
      }
    }
  }
}
