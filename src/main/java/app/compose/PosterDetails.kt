/*
 * Draws the metadata strip under a poster, plus a standalone pill chip (showText). showDetails
 * first maps the free-form status, type and dimension strings to a label and color, matching
 * case-insensitively. It then lays everything out in one Row in a fixed order: rating, type,
 * dimension, status, episodes, seasons. Any piece that is null, unmapped or out of range is left
 * out, so the Row only holds what applies. Every number passes through DigitConstants.toPersian
 * before display.
 */
package app.compose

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
import theme.LabelText
import util.DigitConstants
import java.util.Locale

/** Single-line pill chip with a faint white fill and border. */
@Composable
fun showText(text: String) {
    // RoundedCornerShape(50) is a percentage, so both ends stay fully round at any height. Clip
    // and border share one shape so the fill never spills past the outline. maxLines = 1 truncates
    // long text instead of wrapping.
    Text(
        text,
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(Color(0x10FFFFFF))
            .border(1.dp, Color(0x26FFFFFF), RoundedCornerShape(50))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = Color(0xCCFFFFFF),
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Null becomes the empty string, which matches neither "2d" nor "3d", so no dimension tag is
 * shown. Lowercasing makes "3D" match "3d".
 */
private fun ratingDimension(value: String?) = value?.lowercase().orEmpty()

@Composable
fun showDetails(
    rating: Double?,
    type: String,
    status: String,
    episodes: Int?,
    seasons: Int?,
    modifier: Modifier = Modifier,
    dimension: String? = null,
) {
    // Aliases such as "airing" and "ongoing" share one tag. Any other value, including an empty
    // string, gives null, and no status element is drawn.
    val statusTag: StatusTag? = when (status.lowercase()) {
        "airing", "ongoing"  -> StatusTag("در حال پخش", Color(0xFF34D399))
        "completed", "finished" -> StatusTag("تمام\u200cشده", Color(0xFF60A5FA))
        "upcoming"           -> StatusTag("به\u200cزودی", Color(0xFFFBBF24))
        else                 -> null
    }

    // Types outside these four give null, and nothing is drawn for the type.
    val typeTag: StatusTag? = when (type.lowercase()) {
        "series" -> StatusTag("سریال", Color(0xFF34D399))
        "anime"  -> StatusTag("انیمه",  Color(0xFF60A5FA))
        "movie"  -> StatusTag("فیلم",  Color(0xFFF472B6))
        "donghua"-> StatusTag("دونگهوا", Color(0xFFA78BFA))
        else     -> null
    }
    // Only "2d" or "3d" after normalization produce text; anything else hides the dimension tag.
    val dimensionText = when (ratingDimension(dimension)) {
        "2d" -> "۲بعدی"
        "3d" -> "۳بعدی"
        else -> null
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // امتیاز همیشه طلایی - پایدار
        if (rating != null && rating > 0) {
            // The badge needs a strictly positive rating, so both 0.0 and null hide it.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0x26F59E0B))
                    .border(1.dp, Color(0x40F59E0B), RoundedCornerShape(8.dp))
                    .padding(horizontal = 9.dp, vertical = 3.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Locale.US fixes a "." separator and ASCII digits, which toPersian then converts.
                // For example, 8.26 becomes "8.3" before conversion.
                Text(
                    text = "★ ${DigitConstants.toPersian(String.format(Locale.US, "%.1f", rating))}",
                    color = LabelText.rating,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = "IMDB",
                    color = LabelText.rating.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        typeTag?.let {
            Text(text = it.label, color = it.color, style = MaterialTheme.typography.labelMedium)
        }
        dimensionText?.let {
            Text(
                text = it,
                color = if (ratingDimension(dimension) == "3d") {
                    Color(0xFF22D3EE)
                } else {
                    Color(0xFFF472B6)
                },
                style = MaterialTheme.typography.labelMedium,
            )
        }
        statusTag?.let {
            // Status shows a colored dot before its label
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed 8dp circle filled with the tag's own color, so the dot and the label
                // always match.
                Box(
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(it.color),
                )
                Text(text = it.label, color = it.color, style = MaterialTheme.typography.labelMedium)
            }
        }
        // Any non-null episode count is shown, including zero, as a bare number with no suffix.
        episodes?.let {
            Text(
                text = DigitConstants.toPersian(it.toString()),
                color = LabelText.muted,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Unlike episodes, seasons must be positive to show, and the count is followed by a label
        // word.
        if (seasons != null && seasons > 0) {
            Text(
                text = "${DigitConstants.toPersian(seasons.toString())} فصل",
                color = LabelText.muted,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
