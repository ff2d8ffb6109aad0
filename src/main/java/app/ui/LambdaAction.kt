/*
 * Dispatches one callable according to an integer kind that selects how p1, state and data are
 * cast and used. Most kinds register composable content: lazy grid items, lazy list items with
 * keys and content types, or navigation routes. Other kinds set subtitle styling on a PlayerView,
 * remove a pending main-thread Runnable, dispose a resource, or copy text into a holder when focus
 * is gained. A kind paired with the wrong argument types fails with ClassCastException when invoke
 * runs.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.animesearch.SearchContentLambda
import app.animesearch.TagLogger
import app.animesearch.TvSearchState
import app.auth2.AuthErrorState
import app.auth2.ItemFactory
import app.auth2.ItemRenderer
import app.favorites.FavoriteItem
import app.favorites.FavoritesState
import app.genre.GenreItemContent
import app.genre.TvGenresState
import app.nav.NavGraphContent
import app.nav.ScreenRoutes
import app.player.ActionHandler
import app.player.PlayerScreens
import app.player.SwitchLambda
import app.player.TvPlayerState
import app.player.ui.TvDetailState
import app.player.ui.TvDetailViewModel
import app.state.RetryCounter
import app.sync.Disposable
import app.sync.Releasable
import app.util.ArgBuilder
import app.util.FocusState
import app.util.IndexedItems
import app.util.KeyFactory
import app.util.StateHolder

/**
 * The kind never changes after construction, so each instance always takes the same branch; any
 * kind not listed falls through to the focus branch.
 */
class LambdaAction(
    val state: Any,
    val data: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch works only through side effects on p1 or state, and the result is always Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Kind 9 uses a plain List held directly in state; the size, the keys and the content
            // types are all taken from that one list, so they agree on the item count.
            9 -> {
                val scope = p1 as LazyGridScope
                val keyFactory: KeyFactory = KeyFactory(12, 0.toByte())
                val list = state as List<*>
                val size = list.size
                val keys = SwitchLambda(keyFactory, list, 1)
                val contentTypes = ItemFactory(list, 8)
                val action = data as (Any?) -> Any?
                val itemContent = FavoriteItem(list, action, 1)
                // Grid kinds 9, 5 and 4 all wrap their content with the same composable lambda
                // key.
                scope.items(
                    size,
                    key = keys,
                    contentType = contentTypes,
                    itemContent = composableLambdaInstance(1229287273, true, itemContent)
                )
            }

            5 -> {
                val scope = p1 as LazyGridScope
                // The genres list is read from the state value once, so the size, keys and content
                // types all use the same snapshot.
                val genres = (state as MutableState<TvGenresState>).value.genres
                val keyFactory: KeyFactory = KeyFactory(10, 0.toByte())
                val size = genres.size
                val keys = IndexedItems(keyFactory, genres, 17)
                val contentTypes = ItemFactory(genres, 5)
                // Unlike kinds 9 and 4, the item action here takes two arguments.
                val action = data as (Any?, Any?) -> Any?
                val itemContent = GenreItemContent(genres, action, 0)
                scope.items(
                    size,
                    key = keys,
                    contentType = contentTypes,
                    itemContent = composableLambdaInstance(1229287273, true, itemContent)
                )
            }

            4 -> {
                val scope = p1 as LazyGridScope
                val items = (state as MutableState<FavoritesState>).value.items
                val keyFactory: KeyFactory = KeyFactory(8, 0.toByte())
                val size = items.size
                val keys = IndexedItems(keyFactory, items, 15)
                val contentTypes = ItemFactory(items, 3)
                val action = data as (Any?) -> Any?
                val itemContent = FavoriteItem(items, action, 0)
                scope.items(
                    size,
                    key = keys,
                    contentType = contentTypes,
                    itemContent = composableLambdaInstance(1229287273, true, itemContent)
                )
            }

            // Kind 3 lists seasons; the renderer receives the view model and the whole state
            // holder, not only the seasons list.
            3 -> {
                val scope = p1 as LazyListScope
                val detailState = state as MutableState<TvDetailState>
                val seasons = detailState.value.seasons
                val keyFactory: KeyFactory = KeyFactory(7, 0.toByte())
                val size = seasons.size
                val keys = IndexedItems(keyFactory, seasons, 13)
                val contentTypes = ItemFactory(seasons, 1)
                val viewModel = data as TvDetailViewModel
                val itemRenderer = ItemRenderer(seasons, viewModel, detailState, 1)
                // The keys and content types are passed positionally in the order of
                // LazyListScope.items: count, key, contentType, itemContent.
                scope.items(size, keys, contentTypes, composableLambdaInstance(-1091073711, true, itemRenderer))
            }

            // Kind 10 adds a sticky header before the results, so the header stays pinned above
            // them while the list scrolls.
            10 -> {
                val scope = p1 as LazyListScope
                val tagLogger = state as TagLogger
                val searchState = data as MutableState<TvSearchState>
                val header = SearchContentLambda(tagLogger, searchState, 0)
                scope.stickyHeader(content = composableLambdaInstance(-1929673840, true, header))
                // The result count is read when this runs; no content type is given, so every row
                // shares the default type.
                val size = searchState.value.results.size
                val keys = ActionHandler(searchState, 6)
                val itemContent = NavGraphContent(tagLogger, searchState, 2)
                scope.items(size, keys, itemContent = composableLambdaInstance(1278385561, true, itemContent))
            }

            // Kind 1 registers five routes on the navigation graph; only the main route receives
            // the callback from data.
            1 -> {
                val navGraph = p1 as NavGraphBuilder
                val callback = data as () -> Any?
                val navController = state as NavController
                val mainContent = NavGraphContent(navController, callback, 0)
                navGraph.composable("main", content = composableLambdaInstance(-67664715, true, mainContent))
                val animeContent = ScreenRoutes(navController, 0)
                navGraph.composable("anime/{slug}", content = composableLambdaInstance(478031710, true, animeContent))
                // Query parameters such as name need an argument declaration. For example,
                // genre/action?name=Action yields slug "action" and name "Action".
                val genreArguments = listOf(
                    navArgument("name", ArgBuilder(6))
                )
                val genreContent = ScreenRoutes(navController, 1)
                navGraph.composable(
                    "genre/{slug}?name={name}",
                    arguments = genreArguments,
                    content = composableLambdaInstance(-1460507587, true, genreContent)
                )
                // For example, watch/42?party=abc fills id with "42" and party with "abc".
                val watchArguments = listOf(
                    navArgument("party", ArgBuilder(7))
                )
                val watchContent = ScreenRoutes(navController, 2)
                navGraph.composable(
                    "watch/{id}?party={party}",
                    arguments = watchArguments,
                    content = composableLambdaInstance(895920412, true, watchContent)
                )
                val castContent = ScreenRoutes(navController, 3)
                navGraph.composable("cast-play", content = composableLambdaInstance(-1042618885, true, castContent))
            }

            // Kind 7 styles subtitles. If the PlayerView has no SubtitleView, nothing changes.
            7 -> {
                val view = p1 as PlayerView
                val subtitleView: SubtitleView? = view.subtitleView
                if (subtitleView != null) {
                    val playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS
                    // The padding fraction comes from a Number state and is converted to a Float.
                    subtitleView.setBottomPaddingFraction((state as State<Number>).value.toFloat())
                    val state1 = data as MutableState<TvPlayerState>
                    val fontSize = state1.value.subtitleSettings.fontSize
                    // TypedValue.COMPLEX_UNIT_SP
                    val type = 2
                    // The configured size is scaled by 1.3 in sp, so a font size of 16 gives 20.8
                    // sp.
                    subtitleView.setFixedTextSize(type, fontSize * 1.3f)
                }
            }

            // Kind 0 ignores the throwable and removes any pending posts of the Runnable from the
            // main handler, so that callback does not run later.
            0 -> {
                val e = p1 as Throwable?
                (state as MainHandler).handler.removeCallbacks(data as Runnable)
            }

            // Kind 2 passes null for the keys, so rows fall back to position-based keys.
            2 -> {
                val scope = p1 as LazyListScope
                val errorState = state as AuthErrorState
                val items = errorState.content.items
                val size = items.size
                val contentTypes = ItemFactory(items, 0)
                val action = data as (Any?) -> Any?
                val itemRenderer = ItemRenderer(items, errorState, action, 0)
                scope.items(size, null, contentTypes, composableLambdaInstance(-1091073711, true, itemRenderer))
            }

            // Kind 8 always emits seven rows, whatever the state holds, with no keys or content
            // types.
            8 -> {
                val scope = p1 as LazyListScope
                val valueState = state as MutableState<*>
                val counter = data as RetryCounter
                val itemContent = NavGraphContent(valueState, counter, 1)
                val content = composableLambdaInstance(-582923526, true, itemContent)
                scope.items(7, itemContent = content)
            }

            // Kind 6 ignores the throwable and disposes the Disposable, passing null as the cause.
            6 -> {
                val e = p1 as Throwable?
                data as Releasable
                (state as Disposable).dispose(null)
            }

            else -> {
                // Text is copied only on a callback where focus is held; losing focus leaves the
                // previous text in place.
                val focusState = p1 as FocusState
                if (focusState.isFocused) {
                    (state as StateHolder).text.value = data as String
                }
            }
        }
        return Unit
    }
}
