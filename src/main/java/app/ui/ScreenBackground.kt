package app.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The full-screen backdrop of the TV screens. */
fun Modifier.screenBackground(): Modifier = background(Color(0xFF0B0E1A))
