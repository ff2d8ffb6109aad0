/*
 * PosterLabel draws one pill-shaped caption. PosterDetails lays out a single row of score, type,
 * status, episode and part indicators. Each indicator appears only when its input is present and
 * recognized, so callers may pass nulls. Type and status strings are turned into Tag values in
 * place.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.util.localizeDigits
import app.ui.theme.ScoreColor
import theme.TextSecondary as SecondaryTextColor
import java.util.Locale

/**
 * The clip, background and border all use the same circle shape, and padding comes last so the
 * spacing sits inside the tinted pill.
 */
@Composable
fun PosterLabel(text: String) {
    val t = MaterialTheme.typography
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .background(Color(0x10FFFFFF))
            .border(1.dp, Color(0x26FFFFFF), CircleShape)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = Color(0xCCFFFFFF),
        maxLines = 1,
        style = t.labelSmall
    )
}

/**
 * The children are spaced 14dp apart, and any piece whose input is missing is left out, so an
 * all-null call gives an empty Row.
 */
@Composable
fun PosterDetails(
    score: Double?,
    typeLabel: String?,
    statusLabel: String?,
    episodes: Int?,
    parts: Int?,
    modifier: Modifier = Modifier
) {
    val t = MaterialTheme.typography
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Score
        if (score != null && score > 0.0) {
            // This is reached only for a positive score, so 0.0 is hidden just like null. The
            // badge clips, fills and borders the same rounded shape.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0x26F59E0B))
                    .border(1.dp, Color(0x40F59E0B), RoundedCornerShape(8.dp))
                    .padding(horizontal = 9.dp, vertical = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Locale.US fixes a dot separator and ASCII digits before localizeDigits runs. For
                // example, 7.86 formats as "7.9", which gives "★ 7.9" before that call.
                val vStr = "★ " + String.format(Locale.US, "%.1f", score).localizeDigits()
                val cIm = ScoreColor
                Text(vStr, color = cIm, style = t.labelMedium)
                // The source label reuses the score colour at 60% alpha, so it reads as secondary
                // to the number.
                Text("IMDB", color = cIm.copy(alpha = 0.6f), style = t.labelSmall)
            }
        }

        // Type (Movie/Series/Anime/Donghua)
        val typeUi = when (typeLabel?.lowercase()) {
            "movie" -> Tag("فیلم", Color(0xFFF472B6))
            "series" -> Tag("سریال", Color(0xFF34D399))
            "anime" -> Tag("انیمه", Color(0xFF60A5FA))
            "donghua" -> Tag("دونگهوا", Color(0xFFA78BFA))
            else -> null
        }
        // The type is lowercased before matching, so "Movie" and "MOVIE" both match. A null or
        // unknown type renders nothing.
        typeUi?.let { Text(it.label, color = it.color, style = t.labelMedium) }

        // Status (Ongoing/Completed/Upcoming)
        val statusUi = when (statusLabel?.lowercase()) {
            "airing", "ongoing" -> Tag("در حال پخش", Color(0xFF34D399))
            "completed", "finished" -> Tag("تمام\u200cشده", Color(0xFF60A5FA))
            "upcoming" -> Tag("به\u200cزودی", Color(0xFFFBBF24))
            else -> null
        }
        // "airing" and "ongoing" share one tag, as do "completed" and "finished". This row appears
        // only for those values or "upcoming".
        if (statusUi != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(statusUi.color)
                )
                Text(statusUi.label, color = statusUi.color, style = t.labelMedium)
            }
        }

        // Episodes / Parts
        if (episodes != null) {
            // Episodes are shown as a bare number whenever non-null, including 0.
            val episodesText = episodes.toString().localizeDigits()
            Text(episodesText, color = SecondaryTextColor, style = t.bodyMedium)
        }
        // Parts of zero or less collapse to null and are hidden. For example, 12 shows its digits
        // followed by the suffix word, while 0 shows nothing.
        val partsCount = parts?.let { if (it > 0) it else null }
        if (partsCount != null) {
            val count = partsCount.toString().localizeDigits()
            val partsText = "$count قسمت"
            Text(partsText, color = SecondaryTextColor, style = t.bodyMedium)
        }
    }
}
