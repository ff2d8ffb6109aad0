/*
 * Renders an optionally titled lazy horizontal list of posters whose focus is kept in a shared
 * FocusMemory. Each item builds a row-scoped focus id, requests focus when that id is the
 * remembered one, and writes its id back whenever it gains focus. toPosterItem turns Anime records
 * into the PosterItem values the row takes.
 */
package app.ui.components

import android.support.v4.media.session.e
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.dp
import app.data.Anime
import app.media.posterUrl
import app.ui.focus.FocusMemory
import app.ui.theme.ItemSpacing

@Composable
fun PosterRow(
    rowKey: String,
    title: String?,
    items: ArrayList<PosterItem>,
    memory: FocusMemory,
    onOpen: (PosterItem) -> Unit,
    modifier: Modifier = Modifier,
    highlightFirstItem: Boolean = false,
    onFocusedItem: ((PosterItem) -> Unit)? = null
) {
    Column(modifier = modifier) {
        // A null, empty or whitespace-only title skips the header.
        if (title != null && !title.isBlank()) {
            SectionHeader(title, null)
        }
        LazyRow(
            contentPadding = PaddingValues(14.dp),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing)
        ) {
            // LazyRow keys come from PosterItem.key, so keys must be unique within one row.
            items(items.size, key = { items[it].key }) { index ->
                val item = items[index]
                val rating = item.anime?.score
                // The row prefix keeps ids distinct across rows that share one memory. For
                // example, row "home" with key "42" gives "home/42".
                val focusId = rowKey + "/" + item.key
                val requestInitialFocus = highlightFirstItem && index == 0
                val focusRequester = remember { FocusRequester() }
                // Focus the remembered item, or the first one when nothing is remembered yet
                val shouldFocus = memory.focusedKey.value == focusId ||
                    (memory.focusedKey.value == null && requestInitialFocus)
                // The effect restarts only when shouldFocus changes and runs after composition,
                // once the requester modifier is attached. A false value does nothing.
                LaunchedEffect(shouldFocus) {
                    if (shouldFocus) focusRequester.requestFocus()
                }
                // Gaining focus stores this item's id, which makes shouldFocus true for this item
                // alone.
                var itemModifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused) memory.focusedKey.value = focusId }
                if (onFocusedItem != null) {
                    itemModifier = itemModifier.onFocusEvent { if (it.isFocused) onFocusedItem(item) }
                }
                e(
                    item.title,
                    item.poster,
                    { onOpen(item) },
                    itemModifier,
                    item.badge,
                    rating,
                    item.progress,
                    2
                )
            }
        }
    }
}

/**
 * key and route each fall back to the other when empty. For example, key "" with route "a/1" gives
 * "a/1" for both. If both are empty, both stay empty.
 */
fun Anime.toPosterItem(): PosterItem = PosterItem(
    key = if (key.isNotEmpty()) key else route,
    route = if (route.isNotEmpty()) route else key,
    title = title,
    poster = posterUrl(poster),
    anime = this
)
