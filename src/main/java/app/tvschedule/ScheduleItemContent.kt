/*
 * Renders one schedule entry as a card: poster on the left, title and an optional season/episode
 * caption in the middle, and a time badge with an optional new marker on the right. It holds no
 * state, so it draws only from the TvScheduleItem passed in and the current LocalTypography.
 * Numbers pass through localizeDigits before display.
 */
package app.tvschedule

import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import colors.accent
import colors.gradientEnd
import colors.gradientStart
import colors.textPrimary
import colors.textSecondary

import format.localizeDigits

import image.RemoteImage

import app.ui.content.LocalTypography
import androidx.tv.material3.Text

import kotlin.collections.listOf
import kotlin.collections.joinToString

@Composable
fun ScheduleItemContent(item: TvScheduleItem) {
    val typography = LocalTypography.current

    Row(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RemoteImage(item.poster, null, Modifier.width(66.dp).fillMaxSize().clip(RoundedCornerShape(8.dp)))

        // weight(1f) gives this column all width left after the poster and the badge column, so a
        // long title wraps or ellipsizes instead of pushing the badge out of the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                item.title,
                color = textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.title
            )

            val seasonText = item.seasonNumber?.let { "فصل ${localizeDigits(it.toString())}" }
            val episodeText = item.episodeNumber?.let { "قسمت ${localizeDigits(it.toString())}" }

            // Null parts are dropped before joining: season 2 with no episode gives only the
            // season part, both present are joined by a middle dot, and neither gives an empty
            // string, so the caption below is skipped.
            val label = listOf(seasonText, episodeText)
                .filterNotNull()
                .joinToString(" · ")
            if (label.isNotEmpty()) {
                Text(label, color = textSecondary, style = typography.caption)
            }
        }

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A null time still draws the badge, with empty text. clip comes before background so
            // the gradient takes the rounded shape, and padding comes after so the gradient also
            // fills the padded area.
            Text(
                localizeDigits(item.time ?: ""),
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Brush.horizontalGradient(listOf(gradientStart, gradientEnd)))
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                color = Color(0xFF14110A),
                style = typography.badge
            )

            if (item.isNew) {
                Text(
                    "جدید",
                    modifier = Modifier.padding(top = 6.dp),
                    color = accent,
                    style = typography.label
                )
            }
        }
    }
}
