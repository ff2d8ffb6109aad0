/*
 * Draws a poster card with a cropped image filling the box, overlaid by badges and a title.
 * Children of the Box stack in call order, so the gradient, text and badges all draw over the
 * image. A dark vertical gradient starts at 52% of the height, so the white title stays readable
 * over any image. The title and optional progress bar sit bottom-start, the dimension and detail
 * badges top-start, and the rating badge top-end.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.RatingBadge
import coil.compose.AsyncImage

// ── کارت فهرست فیلم/سریال ──────────────────
@Composable
fun MediaItemContent(
    imageUrl: String,
    name: String,
    rating: Double?,
    maxLines: Int,
    progress: Float?,
    dimension: String?,
    detail: String?,
) {
    Box(Modifier.fillMaxSize()) {
        AsyncImage(
            model = imageUrl,
            contentDescription = name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // گرادیان تیره برای خوانایی متن
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(0.52f to Color.Transparent, 1.0f to Color(0xF2000000)))
        )
        // The column grows upward from the bottom edge, so adding the progress bar pushes the
        // title higher rather than off the card.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 9.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // عنوان
            Text(
                name,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
            )
            // نوار پیشرفت — فقط وقتی مقادیر معتبر داریم
            if (progress != null && progress > 0f) {
                // Clamps so that tiny positive progress still shows a visible sliver: 0.01 becomes
                // 0.04 of the track, and 1.7 is capped at a full bar. Null, zero or negative
                // progress hides the bar through the check above.
                val p = progress.coerceIn(0.04f, 1f)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(Color(0x55FFFFFF))
                ) {
                    // The fill inherits the 4dp height and rounded clip of the track, and
                    // fillMaxWidth(p) sets its length, so p = 0.5 covers half the track.
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(p)
                            .background(AppColors.accent)
                    )
                }
            }
        }
        // ردیف نشان‌ها بالای کارت
        Row(
            Modifier
                .align(Alignment.TopStart)
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Only the exact lowercase values "3d" and "2d", after trimming, produce a badge. "
            // 3D", "4d" or null yield nothing.
            val dimLabel = when (dimension?.trim()) {
                "3d" -> "۳بعدی"
                "2d" -> "۲بعدی"
                else -> null
            }
            if (dimLabel != null) Text(
                dimLabel,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(if (dimension?.trim() == "3d") 0xEB0891B2 else 0xEBDB2777))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
            // A null or blank detail shows no badge. It shares the dimension badge's shape and
            // padding, so both line up in the row.
            if (!detail.isNullOrBlank()) {
                Text(detail,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(Brush.horizontalGradient(listOf(AppColors.accentSecondary, AppColors.accent)))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Color(0xFF14110A),
                    style = MaterialTheme.typography.labelSmall)
            }
        }
        // امتیاز
        if (rating != null && rating > 0.0) {
            // A null, zero or negative rating shows no badge. The top-end position and padding
            // come from this modifier, not from RatingBadge.
            RatingBadge(rating, Modifier.align(Alignment.TopEnd).padding(8.dp))
        }
    }
}
