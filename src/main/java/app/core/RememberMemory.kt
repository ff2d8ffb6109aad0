package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import focus.FocusMemory

/** The focus memory of a screen's rows, kept while the screen is shown. */
@Composable
fun rememberMemory(): FocusMemory = remember { FocusMemory() }
