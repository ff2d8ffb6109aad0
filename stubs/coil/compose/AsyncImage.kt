// Stands in for coil-compose's AsyncImage: records the image URL on an Image node, fetches nothing.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: Any? = null) {
    currentComposer.emit("Image", modifier, contentDescription).image = model?.toString()
}

/** The same image node; alpha is drawing only. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: Any?, alpha: Float) =
    AsyncImage(model, contentDescription, modifier, contentScale)
