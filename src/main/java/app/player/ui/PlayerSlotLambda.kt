/*
 * Renders one lazy-list item for one of four lists chosen by variant: an episode row, a genre-grid
 * poster, a home poster row or a search-grid poster. The code works directly against the Compose
 * runtime, which the file-level suppressions allow. Each call reads items[index] and casts it, the
 * shared source and stateHolder to the types that branch expects. Click handling goes through a
 * remembered lambda that hands the item to onSelect. The two grid branches also start a next-page
 * load on their view model when the index nears the end of the loaded list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.player.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animesearch.TvSearchState
import app.animesearch.TvSearchViewModel
import app.detail.AnimeItem
import app.genre.GenreDetailState
import app.genre.GenreDetailViewModel
import app.home.HomeStateCallback
import app.home.TvHomeRow
import app.text.displayText
import app.ui.components.PosterCard
import app.ui.components.PosterItem
import app.ui.components.PosterRow
import app.ui.focus.initialFocus
import app.ui.rows.PosterRowState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import top.valromex.donghova.features.player.data.EpisodeDto

/**
 * Item content for the episode list (0), the genre grid (1), the home rows (2)
 * and the search grid (any other value), picked by [variant].
 */
class PlayerSlotLambda : Lambda<Unit>,
    Function4<Any, Int, Composer, Int, Unit> {
    /**
     * Picks the branch in invoke (0, 1, 2 or any other value) and so fixes what items, source and
     * stateHolder must hold.
     */
    private val variant: Int
    /**
     * Indexed by the index argument. Elements are cast to EpisodeDto, PosterItem, TvHomeRow or
     * PosterItem per variant, so a mismatched list throws ClassCastException.
     */
    private val items: List<Any?>
    /**
     * Cast to AnimeItem for variant 0, GenreDetailViewModel for 1, PosterRowState for 2 and
     * TvSearchViewModel otherwise.
     */
    private val source: Any?
    private val stateHolder: State<*>
    /**
     * Receives the chosen EpisodeDto or PosterItem. It is also a remember key, so passing a new
     * instance rebuilds every click lambda.
     */
    private val onSelect: (Any?) -> Unit

    /**
     * Takes a ViewModel as source, as the paging grid branches need. super(4) records the arity of
     * the Function4 that the composer invokes.
     */
    constructor(
        items: List<Any?>,
        viewModel: ViewModel,
        stateHolder: State<*>,
        onSelect: (Any?) -> Unit,
        variant: Int,
    ) : super(4) {
        this.variant = variant
        this.items = items
        this.source = viewModel
        this.stateHolder = stateHolder
        this.onSelect = onSelect
    }

    /**
     * Same fields in another parameter order, accepting any source such as the AnimeItem or
     * PosterRowState used by variants 0 and 2.
     */
    constructor(
        items: List<Any?>,
        source: Any?,
        onSelect: (Any?) -> Unit,
        stateHolder: State<*>,
        variant: Int,
    ) : super(4) {
        this.variant = variant
        this.items = items
        this.source = source
        this.onSelect = onSelect
        this.stateHolder = stateHolder
    }

    /**
     * scope is the lazy item scope and index selects from items. changed carries the caller's
     * change bits for both, which decide whether the body can be skipped.
     */
    override fun invoke(
        scope: Any,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // Bits 1–2 describe scope and bits 4–5 describe index. The composer fills them in
                // only when the caller left them at zero, with 4 or 32 meaning changed and 2 or 16
                // meaning unchanged.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((dirty and 48) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Example: with changed 128 and scope and index both unchanged, dirty becomes
                // 128|2|16 = 146, the mask matches, and a skipping composer jumps to the group
                // end. If index changes, 32 replaces 16 and the body runs.
                if ((dirty and 147) != 146 || !composer.skipping) {
                    val ep = items[index] as EpisodeDto
                    // Fixed group keys let the composer match this block across recompositions.
                    // Every start must be closed by an end on each path through the branch.
                    composer.startReplaceableGroup(1759237498)
                    // Reading the state through stateHolder during composition makes this row
                    // recompose when the detail state changes.
                    val watch = (stateHolder.value as TvDetailState).watch[ep.id]
                    val anime = source as AnimeItem
                    // Uses preferredTitle first, then secondaryTitle, then title, and passes the
                    // result through displayText before EpisodeTitleBar gets it.
                    val s = anime.preferredTitle ?: anime.secondaryTitle ?: anime.title
                    val safeSource = displayText(s)
                    composer.startReplaceableGroup(472394971)
                    // The click lambda is rebuilt only when the episode instance or onSelect
                    // changes, or on first composition when the slot still holds Composer.Empty.
                    // Otherwise the stored lambda is reused, so EpisodeTitleBar sees the same
                    // instance.
                    val invalid = composer.changedInstance(ep) or composer.changed(onSelect)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onSelect(ep) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // changed 0 passes no stability information, so EpisodeTitleBar compares its
                    // own arguments.
                    EpisodeTitleBar(ep, watch, safeSource, onClick as () -> Unit, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((dirty and 48) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 147) != 146 || !composer.skipping) {
                    val item = items[index] as PosterItem
                    composer.startReplaceableGroup(-628454008)
                    // Request the next page when close to the end of the grid.
                    if (index >= (stateHolder.value as GenreDetailState).items.size - 6) {
                        val viewModel = source as GenreDetailViewModel
                        val state = viewModel.state
                        val value = state.value
                        // A load needs no load in progress and a page below totalPages, so page 3
                        // of 3 stops further requests. Setting isLoadingMore at once keeps other
                        // near-end cards composed in the same pass from launching duplicates.
                        // loadNextPage receives the state as read before that flag was set.
                        if (!value.isLoading && !value.isLoadingMore && value.page < value.totalPages) {
                            state.value = value.copy(isLoadingMore = true)
                            viewModel.viewModelScope.launch { viewModel.loadNextPage(value) }
                        }
                    }
                    // Inlined Box: one ComposeUiNode filling the width with a top-start measure
                    // policy, which gets its policy, composition locals, key hash and modifier in
                    // this order before its child is composed.
                    val modifier = Modifier.fillMaxWidth()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Opens the node group. A node is created only while inserting, otherwise the
                    // existing one is reused, and endNode below must close it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    // The compound key hash is written only on insert or when it differs from the
                    // remembered one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val title = item.title
                    composer.startReplaceableGroup(-454138231)
                    // Only the first card gets initialFocus, so focus starts at the top of the
                    // grid. The group keeps the slot structure the same whichever modifier is
                    // chosen.
                    val cardModifier = if (index == 0) Modifier.initialFocus(composer) else Modifier
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-454139988)
                    // Same remembered click pattern as the episode row, keyed on onSelect and the
                    // item instance.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onSelect(item) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    PosterCard(
                        title,
                        item.posterUrl,
                        onClick as () -> Unit,
                        cardModifier,
                        item.subtitle,
                        composer = composer,
                        changed = 0,
                    )
                    // Closes the Box node before the outer group, mirroring the order the two were
                    // opened in.
                    composer.endNode()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((dirty and 48) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 147) != 146 || !composer.skipping) {
                    val row = items[index] as TvHomeRow
                    composer.startReplaceableGroup(-763745252)
                    val key = row.key
                    composer.startReplaceableGroup(-1410106056)
                    // Keyed only on onSelect, because PosterRow supplies the tapped item itself.
                    val invalid = composer.changed(onSelect)
                    var onItemSelected = composer.rememberedValue()
                    if (invalid || onItemSelected === Composer.Empty) {
                        onItemSelected = { item: PosterItem -> onSelect(item) }
                        composer.updateRememberedValue(onItemSelected)
                    }
                    composer.endReplaceableGroup()
                    // Only the row at index 0 is marked focusable first.
                    val firstRowFocusable = index == 0
                    composer.startReplaceableGroup(-1410102383)
                    var onFocus = composer.rememberedValue()
                    // Remembered with no keys, so the HomeStateCallback built from the first
                    // stateHolder is kept for as long as this slot lives.
                    if (onFocus === Composer.Empty) {
                        onFocus = HomeStateCallback(stateHolder, 0)
                        composer.updateRememberedValue(onFocus)
                    }
                    composer.endReplaceableGroup()
                    // Every row shares the single PosterRowState held in source.
                    PosterRow(
                        key,
                        row.title,
                        row.items,
                        source as PosterRowState,
                        onItemSelected as (PosterItem) -> Unit,
                        null,
                        firstRowFocusable,
                        onFocus as (PosterItem) -> Unit,
                        composer,
                        12582912,
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if ((dirty and 48) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                if ((dirty and 147) != 146 || !composer.skipping) {
                    val item = items[index] as PosterItem
                    composer.startReplaceableGroup(-162167906)
                    // Request the next page when close to the end of the results.
                    if (index >= (stateHolder.value as TvSearchState).results.size - 6) {
                        val viewModel = source as TvSearchViewModel
                        val state = viewModel.state
                        val value = state.value
                        if (!value.isLoading && !value.isLoadingMore && value.page < value.totalPages) {
                            state.value = value.copy(isLoadingMore = true)
                            viewModel.viewModelScope.launch { viewModel.loadNextPage(value) }
                        }
                    }
                    val modifier = Modifier.fillMaxWidth()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val title = item.title
                    composer.startReplaceableGroup(-1572073386)
                    // Remembered click keyed on onSelect and the item, as in the genre grid.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = { onSelect(item) }
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceableGroup()
                    // No card modifier is passed here, so search cards take PosterCard's default
                    // and none gets initial focus.
                    PosterCard(
                        title,
                        item.posterUrl,
                        onClick as () -> Unit,
                        subtitle = item.subtitle,
                        composer = composer,
                        changed = 0,
                    )
                    // Closes the Box node and then the outer group, in reverse order of opening.
                    composer.endNode()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
