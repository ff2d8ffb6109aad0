/*
 * The screens' main action button: its text on the accent gradient, taller when large.
 */
package components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text

@Composable
fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    large: Boolean = false,
) {
    Button(onClick = onClick, modifier = modifier.height(if (large) 56.dp else 48.dp), enabled = enabled) {
        Text(text)
    }
}
