package ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.PosterItem
import coil.compose.AsyncImage
import theme.Dimens

/**
 * One poster in a row or grid: the image, the title (cut to [maxLines]) and, when given, the badge,
 * rating, watch progress and 2d/3d mark.
 */
@Composable
fun PosterCard(
    title: String,
    image: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: String? = null,
    rating: Double? = null,
    progress: Float? = null,
    maxLines: Int = 2,
    dimension: String? = null,
) {
    Surface(onClick = onClick, modifier = modifier.width(Dimens.posterWidth)) {
        Column {
            AsyncImage(model = image, contentDescription = title)
            Text(title, maxLines = maxLines)
            if (badge != null) Text(badge)
            if (rating != null) Text("★ $rating")
            if (progress != null && progress > 0f) Text("${(progress * 100).toInt()}%")
            if (dimension != null) Text(dimension.uppercase())
        }
    }
}

/** The card of one listed item: its poster and title. */
@Composable
fun PosterCard(item: PosterItem, onClick: () -> Unit) =
    PosterCard(title = item.title, image = item.poster, onClick = onClick, badge = item.badge, progress = item.progress)
