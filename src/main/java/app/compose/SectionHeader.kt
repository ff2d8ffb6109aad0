package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.components.DialogComponents

/** Title above a row of cards. */
@Composable
fun SectionHeader(title: String) = DialogComponents.showCaption(title, null, currentComposer, 0)
