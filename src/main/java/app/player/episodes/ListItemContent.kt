/*
 * Renders the entry at a given index of episodes, choosing by kind. Kind 0 treats entries as
 * episodes and draws an episode card; any other kind treats them as home rows and draws a channel
 * row or a poster row. The constructor fields are cast to different types per kind, so a field's
 * meaning depends on the branch. Every callback handed to a child is cached with rememberedValue
 * and rebuilt only when its inputs change, which keeps child arguments stable across
 * recompositions.
 */
package app.player.episodes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import app.channels.ChannelInfo
import app.compose.PosterRow
import app.home.TvFocusHandler as ChannelStateAction
import app.home.TvKeyHandler
import app.home.TvChannelRow
import focus.FocusMemory as ThumbnailProvider
import app.liveplayer.ChannelRow
import app.player.episodes.EpisodeIdNotifier as EpisodeClickAction
import app.player.episodes.TvDetailState as EpisodeListState
import kotlin.jvm.internal.Lambda
import top.valromex.donghova.features.player.data.EpisodeDto

// Switches on `kind` (per-type composable body).
class ListItemContent(val episodes: List<*>, val scheduler: Any, val state: Any, val thumbnailExtractor: Any, val callbacks: Any, val kind: Int) : Lambda<Unit>(4), Function4<Any, Int, Composer, Int, Unit> {
  override fun invoke(it: Any, index: Int, `$composer`: Composer, `$changed`: Int) {
    when (kind) {
      0 -> {
        val scope = it as v.n_2
        // When the caller leaves the scope bits unset, the composer is asked whether the scope
        // instance changed, and the answer is recorded as 4 (changed) or 2 (same). The index gets
        // 32 or 16 in the same way.
        var dirty = if ((`$changed` and 6) == 0) {
          (if (`$composer`.changedInstance(scope)) 4 else 2) or `$changed`
        } else {
          `$changed`
        }
        if ((`$changed` and 0x30) == 0) {
          dirty = dirty or (if (`$composer`.changed(index)) 32 else 16)
        }
        // 146 is 128 + 16 + 2, so the item is skipped only when both the scope and the index read
        // as unchanged and the composer is skipping.
        if ((dirty and 0x93) == 146 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          val dto = episodes[index] as EpisodeDto
          `$composer`.startReplaceableGroup(991571950)
          `$composer`.startReplaceableGroup(1278912270)
          val scheduler = this.scheduler as PrefetchScheduler
          val schedulerChanged = `$composer`.changedInstance(scheduler)
          // indexBits decides whether the index must be rechecked. An index flag of 16 (same)
          // becomes 32, so no recheck is made and the index counts as unchanged. A flag of 32
          // (changed) passes the (dirty and 0x30) == 32 test. Only results above 32 fall back to
          // composer.changed(index).
          val indexBits = (dirty and 0x70) xor 0x30
          val changed1 = schedulerChanged or (indexBits > 32 && `$composer`.changed(index) || (dirty and 0x30) == 32)
          var focusEffect = `$composer`.rememberedValue()
          if (changed1 || focusEffect === Composer.Empty) {
            focusEffect = SelectionCallback(scheduler, index, 0)
            `$composer`.updateRememberedValue(focusEffect)
          }
          `$composer`.endReplaceableGroup()
          @Suppress("UNCHECKED_CAST")
          DisposableEffect(index, focusEffect as DisposableEffectScope.() -> DisposableEffectResult)
          val state = this.state as EpisodeListState
          val progress = state.watch[dto.id]
          val current = state.pickedEpisodeIndex
          // A null current index means no card is marked current.
          val isCurrent = current != null && index == current
          `$composer`.startReplaceableGroup(1278919741)
          val dtoChanged = `$composer`.changed(dto)
          val callbacks = this.callbacks as Function2<*, *, *>
          val changed2 = dtoChanged or `$composer`.changedInstance(callbacks) or (indexBits > 32 && `$composer`.changed(index) || (dirty and 0x30) == 32)
          var onClick = `$composer`.rememberedValue()
          if (changed2 || onClick === Composer.Empty) {
            onClick = EpisodeClickAction(dto, callbacks, index)
            `$composer`.updateRememberedValue(onClick)
          }
          `$composer`.endReplaceableGroup()
          // One focus requester per index, created on first use
          val requesters = scheduler.locks
          var requester = requesters[index]
          if (requester == null) {
            val created = FocusRequester()
            // Storing the requester on the scheduler keeps the same one for this index across
            // recompositions, instead of a new one on each pass.
            requesters[index] = created
            requester = created
          }
          val withRequester = Modifier.focusRequester(requester)
          `$composer`.startReplaceableGroup(1278925523)
          val schedulerChanged2 = `$composer`.changedInstance(scheduler)
          // The focus listener (SelectionCallback kind 1) uses the same index and scheduler inputs
          // as the effect above, so both always refer to the same index.
          val changed3 = (indexBits > 32 && `$composer`.changed(index) || (dirty and 0x30) == 32) or schedulerChanged2
          var onFocus = `$composer`.rememberedValue()
          if (changed3 || onFocus === Composer.Empty) {
            onFocus = SelectionCallback(scheduler, index, 1)
            `$composer`.updateRememberedValue(onFocus)
          }
          `$composer`.endReplaceableGroup()
          @Suppress("UNCHECKED_CAST")
          val modifier = withRequester.onFocusChanged(onFocus as (FocusState) -> Unit)
          @Suppress("UNCHECKED_CAST")
          EpisodeCard(dto, progress, thumbnailExtractor as String, isCurrent, onClick as () -> Unit, modifier)
          `$composer`.endReplaceableGroup()
        }
      }
      else -> {
        val scope = it as u.e_2
        val dirty = if ((`$changed` and 6) == 0) {
          (if (`$composer`.changedInstance(scope)) 4 else 2) or `$changed`
        } else {
          `$changed`
        }
        val dirty2 = if ((`$changed` and 0x30) == 0) dirty or (if (`$composer`.changed(index)) 32 else 16) else dirty
        if ((dirty2 and 0x93) == 146 && `$composer`.skipping) {
          `$composer`.skipToGroupEnd()
        } else {
          val row = episodes[index] as TvChannelRow
          `$composer`.startReplaceableGroup(-763698318)
          `$composer`.startReplaceableGroup(-1410109100)
          // A row with channels is drawn as a channel row; otherwise its items go to a poster row.
          // Each branch closes the surrounding groups at its own point, and the empty branch
          // closes the inner group first. Any edit must keep starts and ends balanced within each
          // branch.
          val empty = row.channels.isEmpty()
          if (!empty) {
            `$composer`.startReplaceableGroup(-1410104327)
            val onChannel = this.state
            val changed = `$composer`.changedInstance(onChannel)
            var action = `$composer`.rememberedValue()
            if (changed || action === Composer.Empty) {
              // The field named state serves as the channel callback here, handed the channel's
              // slug. It is wrapped in a remembered action that is rebuilt only when that instance
              // changes.
              action = { channel: ChannelInfo -> (onChannel as (String) -> Unit)(channel.slug) }
              `$composer`.updateRememberedValue(action)
            }
            `$composer`.endReplaceableGroup()
            val isFirst = index == 0
            val title = row.title
            @Suppress("UNCHECKED_CAST")
            ChannelRow(row.id, title, row.channels, scheduler as ThumbnailProvider, action as (Any?) -> Unit, isFirst)
            `$composer`.endReplaceableGroup()
            `$composer`.endReplaceableGroup()
          } else {
            `$composer`.endReplaceableGroup()
            `$composer`.startReplaceableGroup(-1410095304)
            val onItem = this.thumbnailExtractor
            val changed = `$composer`.changedInstance(onItem)
            var action = `$composer`.rememberedValue()
            if (changed || action === Composer.Empty) {
              action = TvKeyHandler(0, onItem as Function1<*, *>)
              `$composer`.updateRememberedValue(action)
            }
            `$composer`.endReplaceableGroup()
            val isFirst = index == 0
            `$composer`.startReplaceableGroup(-1410091631)
            var stateAction = `$composer`.rememberedValue()
            // This action has no inputs, so it is built once for this slot and kept for as long as
            // the item stays composed.
            if (stateAction === Composer.Empty) {
              stateAction = ChannelStateAction(callbacks as MutableState<Any?>, 0)
              `$composer`.updateRememberedValue(stateAction)
            }
            `$composer`.endReplaceableGroup()
            val items = row.items
            @Suppress("UNCHECKED_CAST")
            PosterRow(row.id, row.title, items, scheduler as ThumbnailProvider, action as (Any?) -> Unit, Modifier, isFirst, stateAction as (Any?) -> Unit)
            `$composer`.endReplaceableGroup()
          }
        }
      }
    }
  }
}
