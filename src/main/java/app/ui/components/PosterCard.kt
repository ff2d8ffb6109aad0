package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import app.compose.MediaItemContent

/** A focusable poster card: the poster, its title and badges, clicked with OK. */
@Composable
fun PosterCard(
    title: String,
    image: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    badge: String?,
    rating: Double?,
    progress: Float?,
    maxLines: Int,
    dimension: String?,
) {
    Surface(onClick = onClick, modifier = modifier.size(150.dp, 222.dp)) {
        MediaItemContent(image.orEmpty(), title, rating, maxLines, progress, dimension, badge)
    }
}
