/*
 * Stacks the episode navigation section above the episode range list in a start-aligned column
 * with 10dp spacing, emitting the column node directly on the Composer. Both children receive the
 * same state and view model, and only the navigation section gets the focus requester.
 */
package app.player.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.player.episodes.TvDetailState as EpisodeListState

class SectionHeaderItem(val state: EpisodeListState, val playerViewModel: PlayerViewModel, val focusRequester: FocusRequester) : Function3<v.n_2, Composer, Int, Unit> {
  override fun invoke(p0: v.n_2, p1: Composer, p2: Int) {
    val `$composer` = p1
    val `$dirty` = p2
    // The body is skipped only when the flags masked with 0x11 equal 16 and the composer is
    // skipping.
    if ((`$dirty` and 0x11) == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      val arrangement = Arrangement.spacedBy(10.dp)
      val modifier = Modifier
      val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, `$composer`, 6)
      val compositeKeyHash = `$composer`.compoundKeyHash
      val localMap = `$composer`.currentCompositionLocalMap
      val materializedModifier = materializeModifier(`$composer`, modifier)
      val constructor = ComposeUiNode.Constructor
      if (`$composer`.applier == null) {
        invalidApplier()
      }
      // Emits the column node by hand, as the inlined Column does
      `$composer`.startReusableNode()
      // A new node is created on the first composition and the existing one reused afterwards. The
      // updates below refresh its measure policy, locals, key hash and modifier.
      if (`$composer`.inserting) {
        `$composer`.createNode(constructor)
      } else {
        `$composer`.useNode()
      }
      Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
        `$composer`.updateRememberedValue(compositeKeyHash)
        `$composer`.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater<ComposeUiNode>(`$composer`).set(materializedModifier, ComposeUiNode.SetModifier)
      val state = this.state
      val playerViewModel = this.playerViewModel
      // Call order fixes vertical order: the navigation section comes first, then the range list,
      // and endNode must follow both.
      EpisodeNavigationSection(state, playerViewModel, focusRequester)
      EpisodeRangeList(state, playerViewModel)
      `$composer`.endNode()
    }
  }
}
