/*
 * Draws a channel tile that fills its parent: a translucent gradient backdrop, a centered column
 * with the logo or a placeholder icon above the one-line name, and a pill-shaped live badge. The
 * outer Box stacks the column and the badge, so the badge overlaps the content at the top-end
 * corner.
 */
package app.liveplayer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.channelPlaceholderIcon
import app.channels.ChannelInfo as LiveUiState
import app.theme.AppColors
import coil.compose.AsyncImage

@Composable
fun LiveBadgeContent(uiState: LiveUiState) {
    // The gradient runs top to bottom, from the first translucent color to the second, behind
    // everything else.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0x14FFFFFF), Color(0x33000000)))),
    ) {
        // Logo and name sit 8 dp apart, centered as a pair inside 12 dp of padding.
        Column(
            modifier = Modifier.fillMaxSize().padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null logo falls back to the vector placeholder; a non-null one is loaded
            // asynchronously and scaled to fit 64 dp without cropping.
            if (uiState.logo != null) {
                AsyncImage(
                    model = uiState.logo,
                    contentDescription = uiState.name,
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // Decorative only, so no content description; the name text below already labels
                // the tile.
                Icon(
                    imageVector = channelPlaceholderIcon,
                    contentDescription = null,
                    modifier = Modifier.size(52.dp),
                    tint = AppColors.iconTint,
                )
            }
            // Long names are cut to one line ending in an ellipsis.
            Text(
                text = uiState.name,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Modifier order matters: the outer padding insets the badge from the corner, clip then
        // background paint the pill, and the inner padding spaces the text from its edges.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .clip(RoundedCornerShape(50))
                .background(Color(0xCC7F1D1D))
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 6 dp dot, clipped to a circle, beside the label.
            Box(
                Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF87171))
            )
            Text(
                text = "\u0632\u0646\u062f\u0647",
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
