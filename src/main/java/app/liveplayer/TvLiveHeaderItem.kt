/*
 * Builds a header row for a lazy list: a section title, the red marker from ChannelDivider, and a
 * muted label-style caption.
 */
package app.liveplayer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.compose.SectionHeader as SectionTitle
import app.theme.TextMuted

/**
 * This is a lambda value, not a function. Its receiver is LazyItemScope, so it can be passed
 * directly as the content of a lazy list item.
 */
val TvLiveHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SectionTitle("پخش زنده شبکه\u200cهای تلویزیونی")
        ChannelDivider()
        Text(text = "رایگان برای همه", color = TextMuted, style = MaterialTheme.typography.labelLarge)
    }
}
