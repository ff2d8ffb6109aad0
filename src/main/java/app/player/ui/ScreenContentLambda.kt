/*
 * One lambda class serves several screen cases chosen by label. Labels 0, 1 and 3 read a list from
 * the state in seasons and pass its size, key lambdas and a LazyItemContent to a lazy row or grid.
 * Label 2 registers an observer for an ExoPlayer, and any other label clears a flag and runs a
 * callback. vm and s are cast per label, so a mismatched label throws ClassCastException.
 */
package app.player.ui

import J.J0_2
import androidx.compose.ui.platform.g1_2
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import app.animesearch.TvSearchState
import app.animesearch.TvSearchViewModel
import app.detail.DetailController
import app.genre.GenreDetailState
import app.genre.GenreDetailViewModel
import app.grid.ItemKeyLambda
import app.lists.IndexedItemLambda
import app.media.ui.ListenerRemover
import u.y_2
import v.y_2 as y_2Grid

class ScreenContentLambda : (Any?) -> Any? {
    val label: Int
    val seasons: J0_2
    val vm: Any?
    val s: Any?

    constructor(seasons: J0_2, vm: Any?, s: (Any?) -> Any?, label: Int) {
        this.label = label
        this.seasons = seasons
        this.vm = vm
        this.s = s
    }

    /**
     * Same fields as the first constructor in another order; here s is untyped, while the first
     * constructor requires a function.
     */
    constructor(vm: Any?, s: Any?, seasons: J0_2, label: Int) {
        this.label = label
        this.vm = vm
        this.s = s
        this.seasons = seasons
    }

    override fun invoke(obj: Any?): Any? {
        when (label) {
            0 -> {
                val lazyRow = obj as y_2
                val state = seasons
                // The list is re-read from seasons.value on each invoke, and the cast fails unless
                // the state is a TvDetailState.
                val list = (state.value as TvDetailState).seasons
                // Key and content-type lambdas over the item index
                val keyOf = S3.w_2(6, 0.toByte())
                val size = list.size
                val itemsIndexed = B.J_2(keyOf, list, 14)
                val itemKey = IndexedItemLambda(list, 2)
                val controller = vm as DetailController
                @Suppress("UNCHECKED_CAST")
                val callback = s as (Any?) -> Any?
                val itemContent = LazyItemContent(list, controller, callback, state, 0)

                // Unlike labels 1 and 3, this LazyItemContent receives the callback before the
                // state.
                lazyRow.b(size, itemsIndexed, itemKey, R.c_2(-1091073711, itemContent, true))
                return Unit
            }

            1 -> {
                val lazyGrid = obj as y_2Grid
                val state = seasons
                val list = (state.value as GenreDetailState).items
                val keyOf = S3.w_2(9, 0.toByte())
                val size = list.size
                val itemsIndexed = B.J_2(keyOf, list, 16)
                val itemKey = IndexedItemLambda(list, 4)
                val viewModel = vm as GenreDetailViewModel
                @Suppress("UNCHECKED_CAST")
                val callback = s as (Any?) -> Any?
                val itemContent = LazyItemContent(list, viewModel, state, callback, 1)

                lazyGrid.a(size, itemsIndexed, itemKey, R.c_2(1229287273, itemContent, true))
                return Unit
            }

            2 -> {
                obj as J.a0_2
                val state = seasons
                val exoPlayer = s as ExoPlayer
                val watcher = androidx.activity.h_2(exoPlayer, state, 1)
                val lifecycleRemover = vm as Lifecycle
                lifecycleRemover.addObserver(watcher)
                // Label 2 alone returns something other than Unit: a ListenerRemover built from
                // the same lifecycle and observer.
                return ListenerRemover(lifecycleRemover, watcher, 1)
            }

            3 -> {
                val lazyGrid = obj as y_2Grid
                val state = seasons
                val list = (state.value as TvSearchState).results
                val keyOf = S3.w_2(13, 0.toByte())
                val size = list.size
                // Keys here come from ItemKeyLambda where labels 0 and 1 use B.J_2.
                val itemsIndexed = ItemKeyLambda(keyOf, list, 2)
                val itemKey = IndexedItemLambda(list, 9)
                val viewModel = vm as TvSearchViewModel
                @Suppress("UNCHECKED_CAST")
                val callback = s as (Any?) -> Any?
                val itemContent = LazyItemContent(list, viewModel, state, callback, 3)

                lazyGrid.a(size, itemsIndexed, itemKey, R.c_2(1229287273, itemContent, true))
                return Unit
            }

            else -> {
                obj as B.m0_2
                (vm as g1_2?)?.a()
                // A null vm skips a(); seasons is set to false before the callback in s runs, so
                // any read of it inside the callback gets false.
                seasons.value = false
                @Suppress("UNCHECKED_CAST")
                (s as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
