/*
 * Renders a card as a composable lambda by stacking children in one full-size Box, so each later
 * child paints over the earlier ones. First comes the remote image, then a dark scrim at the
 * bottom. The title and an optional progress bar sit at the bottom start, an optional footnote
 * pill at the top start, and a price element at the top end. Missing data hides parts of the card:
 * a null or non-positive percentComplete hides the bar, a null or blank footnote hides the pill,
 * and a null or non-positive price skips the h_2.f call.
 */
package app.ui.components

import android.support.v4.media.session.h_2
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import image.RemoteImage
import theme.AccentColor
import theme.AccentGradientStart

class ItemCard(
    private val imageUrl: String,
    private val titleString: String,
    private val price: Double?,
    private val maxLines: Int,
    private val percentComplete: Float?,
    private val footnote: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(Modifier.fillMaxSize()) {
            RemoteImage(imageUrl, titleString, Modifier.fillMaxSize())

            // Dark scrim at the bottom so the title stays readable over the image
            Box(
                Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0.52f to Color.Transparent,
                            1f to Color(0xF2000000)
                        )
                    )
            )

            // Bottom-start alignment puts the title over the dark end of the scrim, which runs
            // from transparent at 52% of the height to almost opaque black at the bottom.
            Column(
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 9.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    titleString,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = MaterialTheme.typography.labelMedium
                )

                // Bottom: Progress Bar
                if (percentComplete != null && percentComplete > 0f) {
                    // The 4.dp track is clipped to a pill shape, and its semi-transparent white
                    // shows through wherever the accent fill does not reach.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .clip(CircleShape)
                            .background(Color(0x55FFFFFF))
                    ) {
                        // The fraction is clamped to 0.04..1, so 0.01 still draws 4% of the width
                        // and stays visible, while 1.5 is capped at full width. Zero and negative
                        // values never get here because of the check above.
                        Box(
                            Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(percentComplete.coerceIn(0.04f, 1f))
                                .background(AccentColor)
                        )
                    }
                }
            }

            // Footnotes
            Row(
                Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isNullOrBlank smart-casts footnote to non-null for Text. A blank string such as
                // "   " is treated like null and shows no pill.
                if (!footnote.isNullOrBlank()) {
                    Text(
                        footnote,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Brush.horizontalGradient(listOf(AccentGradientStart, AccentColor)))
                            .padding(horizontal = 8.dp, vertical = 3.dp),
                        color = Color(0xFF14110A),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // Trailing: Price/Badge
            if (price != null && price > 0.0) {
                // Reached only for a positive price: null, 0.0, negative values and NaN all fail
                // the check above.
                h_2.f(
                    price,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                )
            }
        }
    }
}
