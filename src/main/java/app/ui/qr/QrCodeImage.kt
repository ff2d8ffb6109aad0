package app.ui.qr

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A QR image of [content], [size] dp square; the node keeps the encoded text. */
@Composable
fun QrCodeImage(content: String, size: Int, modifier: Modifier? = null) {
    currentComposer.emit("Qr", (modifier ?: Modifier).size(size.dp), content)
}
