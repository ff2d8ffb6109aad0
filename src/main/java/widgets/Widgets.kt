/*
 * Small widgets of the full-screen cards under the names the watch screen calls: the pill button
 * (DialogComponents.showButton; the primary one stands out) and the QR code of a web address
 * (QrCodeImage).
 */
package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.components.DialogComponents
import app.ui.qr.QrCodeImage

@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, primary: Boolean = false, icon: ImageVector? = null) =
    DialogComponents.showButton(text, onClick, modifier as V.p_2, primary, true, icon?.let { i0.e_2(it.name) }, currentComposer, 0, 0)

@Composable
fun QrCode(url: String, size: Int) = QrCodeImage(url, size)
