/*
 * Draws one selectable row per index for one of three lists, chosen by kind: seasons, track groups
 * or preference items. Each branch derives a label and a selected flag from the shared state,
 * caches its click action with rememberedValue, and passes all three to SelectableRow. The state
 * and callback fields are cast to a different type in each branch.
 */
package app.player.episodes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.compose.SelectableRow
import app.preferences.PreferenceState
import app.preferences.PreferenceWriter
import app.text.DigitConstants
import app.tracks.TrackLabels
import app.tracks.TrackState

// Switches on `kind` (per-type composable body).
class LazyItemsContent(val state: Any, val callback: Any, val kind: Int) : Function4<u.e_2, Int, Composer, Int, Unit> {
  override fun invoke(it: u.e_2, index: Int, `$composer`: Composer, `$changed`: Int) {
    when (kind) {
      0 -> {
        var dirty = `$changed`
        if ((`$changed` and 0x30) == 0) {
          dirty = dirty or (if (`$composer`.changed(index)) 32 else 16)
        }
        // Only the index flag is tracked here. 144 is 128 + 16, which means the index reads
        // unchanged, so the row is skipped when the composer allows it.
        if ((dirty and 0x91) == 144 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          val state = this.state as EpisodeListState
          val text = state.seasons[index].title
          val isSelected = index == state.selectedSeason
          `$composer`.startReplaceableGroup(-782284210)
          val playerViewModel = callback as PlayerViewModel
          // (dirty and 0x70) == 32 is the index-changed flag. The toggle is rebuilt when the index
          // or the view model changes.
          val changed = ((dirty and 0x70) == 32) or `$composer`.changed(playerViewModel)
          var action = `$composer`.rememberedValue()
          if (changed || action === Composer.Empty) {
            action = PlaybackToggle(playerViewModel, index, 1)
            `$composer`.updateRememberedValue(action)
          }
          `$composer`.endReplaceableGroup()
          @Suppress("UNCHECKED_CAST")
          SelectableRow(text, isSelected, action as () -> Unit, null, `$composer`, 0, 8)
        }
      }
      1 -> {
        var dirty = `$changed`
        if ((`$changed` and 0x30) == 0) {
          dirty = dirty or (if (`$composer`.changed(index)) 32 else 16)
        }
        if ((dirty and 0x91) == 144 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          @Suppress("UNCHECKED_CAST")
          val tracks = (state as MutableState<TrackState>).value.items
          // The count is the number of tracks whose index equals this row's index. For example,
          // three such tracks give labels[index], then two spaces, then the formatted "3". Reading
          // value here makes the row recompose when that state changes.
          val count = tracks.count { track -> track.index == index }
          val label = TrackLabels.labels[index]
          val countText = DigitConstants.format(count.toString())
          val text = label.toString() + "  " + countText
          val selected = callback as MutableIntState
          // Selection compares the index with the shared MutableIntState, so at most one row
          // matches at a time.
          val isSelected = index == selected.intValue
          `$composer`.startReplaceableGroup(-183058353)
          val changed = (dirty and 0x70) == 32
          var action = `$composer`.rememberedValue()
          if (changed || action === Composer.Empty) {
            action = PlaybackToggle(index, selected)
            `$composer`.updateRememberedValue(action)
          }
          `$composer`.endReplaceableGroup()
          @Suppress("UNCHECKED_CAST")
          SelectableRow(text, isSelected, action as () -> Unit, null, `$composer`, 0, 8)
        }
      }
      else -> {
        val dirty = if ((`$changed` and 0x30) == 0) `$changed` or (if (`$composer`.changed(index)) 32 else 16) else `$changed`
        if ((dirty and 0x91) == 144 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          @Suppress("UNCHECKED_CAST")
          val preferences = callback as MutableState<PreferenceState>
          val item = preferences.value.items[index]
          val label = item.title
          // An item is selected when its key equals the stored selected key. Its action is rebuilt
          // when the writer or the item instance changes.
          val isSelected = preferences.value.selected == item.key
          `$composer`.startReplaceableGroup(-143805741)
          val writer = state as PreferenceWriter
          val changed = `$composer`.changed(writer) or `$composer`.changedInstance(item)
          var action = `$composer`.rememberedValue()
          if (changed || action === Composer.Empty) {
            action = ClickAction(writer, item, 15)
            `$composer`.updateRememberedValue(action)
          }
          `$composer`.endReplaceableGroup()
          @Suppress("UNCHECKED_CAST")
          SelectableRow(label, isSelected, action as () -> Unit, null, `$composer`, 0, 8)
        }
      }
    }
  }
}
