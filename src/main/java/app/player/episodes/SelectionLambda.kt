/*
 * Makes focus that enters a container land on the selected season's requester. With z other than 0
 * it installs a z 0 copy as the enter rule, and that z 0 copy picks the requester.
 */
package app.player.episodes

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class SelectionLambda(
    private val tracks: List<*>,
    private val items: TvDetailState,
    private val z: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (z) {
            // Focus entry target: the requester of the selected season, or the default one.
            0 -> {
                p1 as FocusDirection
                // An index outside tracks, such as 4 with three entries, falls back to
                // FocusRequester.Default.
                tracks.getOrNull(items.selectedSeason) as FocusRequester? ?: FocusRequester.Default
            }

            else -> {
                val props = p1 as FocusProperties
                @Suppress("UNCHECKED_CAST")
                props.enter = SelectionLambda(tracks, items, 0) as (FocusDirection) -> FocusRequester
                Unit
            }
        }
}
