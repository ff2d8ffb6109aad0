package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** An image loaded from [url]; nothing is drawn for a null address. */
@Composable
fun RemoteImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier) {
    if (url != null) AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier)
}
