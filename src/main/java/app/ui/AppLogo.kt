package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's logo in a square of [size]. The artwork is not in the project, so the logo is the
 * app's name as text; [animated] asks for the entrance animation, which only the artwork has.
 */
@Composable
fun AppLogo(size: Dp, animated: Boolean = false) {
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        Text(text = "انیمه")
    }
}

/** The same logo with its size given in dp as a plain number. */
@Composable
fun AppLogo(size: Int, animated: Boolean = false) = AppLogo(size.dp, animated)
