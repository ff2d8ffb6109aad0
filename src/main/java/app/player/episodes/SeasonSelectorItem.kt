/*
 * Lays out a full-width row, 8dp from the top with 20dp between children, holding a section title,
 * a season control and the episode range label. The row node is emitted directly on the Composer,
 * so its start and the endNode at the bottom must stay paired. Which season control appears
 * depends on the number of seasons, and the range label appears only after episodes have loaded.
 */
package app.player.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.components.DialogComponents.showCaption as SectionTitle
import app.player.episodes.TvDetailState as EpisodeListState

class SeasonSelectorItem(val state: EpisodeListState, val playerViewModel: PlayerViewModel, val selection: PrefetchScheduler) : Function3<v.n_2, Composer, Int, Unit> {
  override fun invoke(p0: v.n_2, p1: Composer, p2: Int) {
    val `$composer` = p1
    val `$dirty` = p2
    // The body is skipped only when the flags masked with 0x11 equal 16 and the composer is
    // skipping. State, playerViewModel and selection are fixed vals of this instance.
    if ((`$dirty` and 0x11) == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      val modifier = Modifier.fillMaxWidth(1.0f).padding(top = 8.dp)
      val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(20.dp), Alignment.CenterVertically, `$composer`, 54)
      val compositeKeyHash = `$composer`.compoundKeyHash
      val localMap = `$composer`.currentCompositionLocalMap
      val materializedModifier = materializeModifier(`$composer`, modifier)
      val constructor = ComposeUiNode.Constructor
      if (`$composer`.applier == null) {
        invalidApplier()
      }
      // Emits the row node by hand, as the inlined Row does
      `$composer`.startReusableNode()
      if (`$composer`.inserting) {
        `$composer`.createNode(constructor)
      } else {
        `$composer`.useNode()
      }
      Updater<ComposeUiNode>(`$composer`).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
      Updater<ComposeUiNode>(`$composer`).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
      // The key hash is written to the node only on insertion or when it differs from the
      // remembered one.
      if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
        `$composer`.updateRememberedValue(compositeKeyHash)
        `$composer`.apply(compositeKeyHash, setCompositeKeyHash)
      }
      Updater<ComposeUiNode>(`$composer`).set(materializedModifier, ComposeUiNode.SetModifier)
      SectionTitle("\u0642\u0633\u0645\u062a\u200c\u0647\u0627", null, `$composer` as J.t_2, 6)
      val state = this.state
      // More than one season takes the first branch, and one or none takes the second. The
      // branches use different group keys, so switching between them replaces the subtree instead
      // of reusing mismatched slots.
      if (state.seasons.size > 1) {
        `$composer`.startReplaceableGroup(1213114952)
        val rowModifier = androidx.compose.foundation.layout.c0_2.a()
        val arrangement = Arrangement.spacedBy(10.dp)
        val paddingValues = PaddingValues(4.dp)
        `$composer`.startReplaceableGroup(1840256104)
        val stateChanged = `$composer`.changed(state)
        val playerViewModel = this.playerViewModel
        val changed = stateChanged or `$composer`.changed(playerViewModel)
        var content = `$composer`.rememberedValue()
        // The content lambda is rebuilt when the state or the view model changes; otherwise the
        // cached one is reused. It lists one button per season, which selects that season.
        if (changed || content === Composer.Empty) {
          content = { scope: LazyListScope -> scope.items(state.seasons.size) { i -> EpisodeButton(state.seasons[i].title, null, EpisodeCharAction(playerViewModel, i, 1) as () -> Unit, selected = i == state.selectedSeason) } }
          `$composer`.updateRememberedValue(content)
        }
        `$composer`.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        u.d_2.b(rowModifier, null, paddingValues, arrangement, null, null, false, content as (Any?) -> Unit, `$composer`, 24576, 234)
        `$composer`.endReplaceableGroup()
      } else {
        `$composer`.startReplaceableGroup(1840265238)
        androidx.compose.foundation.layout.m_2.b(`$composer`, androidx.compose.foundation.layout.c0_2.a())
        `$composer`.endReplaceableGroup()
      }
      `$composer`.startReplaceableGroup(1840266567)
      // The label stays hidden while episodes load and when the episode list is empty.
      if (!state.loadingEpisodes && !state.episodes.isEmpty()) {
        EpisodeRangeLabel(state, selection)
      }
      `$composer`.endReplaceableGroup()
      `$composer`.endNode()
    }
  }
}
