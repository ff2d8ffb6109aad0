/*
 * Renders a titled, horizontally scrolling row of poster cards from PosterItem values, and
 * converts Anime into PosterItem. Each card gets a focus key made of the row key and the item key.
 * That key goes to focusOnMemoryMatch together with the shared FocusMemory, and the first card can
 * also be flagged for initial focus. Clicks go to onOpen. When onFocus is supplied, it hears about
 * every card that gains focus.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import focus.FocusMemory
import app.util.asUrl
import anime.model.Anime
import app.theme.Dimens
import app.ui.components.PosterCard
import app.support.focusOnMemoryMatch

/**
 * Titled horizontal row of poster cards. Each card's focus is tracked in
 * [memory] under "rowKey/itemKey".
 */
@Composable
internal fun PosterRow(
    rowKey: String,
    title: String?,
    items: List<PosterItem>,
    memory: FocusMemory,
    onOpen: (PosterItem) -> Unit,
    modifier: Modifier = Modifier,
    highlightFirst: Boolean,
    onFocus: ((PosterItem) -> Unit)?,
) {
    Column(modifier) {
        // A null or blank title skips the header, and the list starts directly.
        if (!title.isNullOrBlank()) {
            SectionHeader(title)
        }
        LazyRow(
            contentPadding = PaddingValues(14.dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.posterSpacing),
        ) {
            // LazyRow is keyed by item.key, so keys must be unique within one row; a repeated key
            // makes LazyRow throw.
            itemsIndexed(items, key = { _, item -> item.key }) { index, item ->
                val title = item.title
                val anime = item.anime
                val rating = anime?.rating
                val dimension = anime?.dimension
                // For example, row "trending" and item "42" give "trending/42". The row prefix
                // keeps the same item in two rows separate in memory.
                val focusKey = "$rowKey/${item.key}"
                // Only index 0 is flagged, and only when highlightFirst is true.
                val focus = highlightFirst && index == 0
                var focusMod = focusOnMemoryMatch(Modifier, memory, focusKey, focus, currentComposer)
                if (onFocus != null) {
                    // The callback fires when a card gains focus, never when it loses it.
                    focusMod = focusMod.onFocusChanged { state ->
                        if (state.isFocused) onFocus(item)
                    }
                }
                PosterCard(
                    title = title,
                    image = item.poster,
                    onClick = { onOpen(item) },
                    modifier = focusMod,
                    badge = item.badge,
                    rating = rating,
                    progress = item.progress,
                    2,
                    dimension = dimension,
                )
            }
        }
    }
}

/**
 * If id is empty, key falls back to slug; if slug is empty, route falls back to id. For example,
 * id "" and slug "naruto" give "naruto" for both key and route.
 */
internal fun Anime.toPosterItem() = PosterItem(
    key = id.ifEmpty { slug }, route = slug.ifEmpty { id },
    title = title,
    poster = poster.asUrl(), anime = this,
)
