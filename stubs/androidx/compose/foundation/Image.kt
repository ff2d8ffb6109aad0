// Stands in for androidx.compose.foundation.Image: an Image node named by its description.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun Image(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) {
    currentComposer.emit("Image", modifier, contentDescription ?: imageVector.name)
}
