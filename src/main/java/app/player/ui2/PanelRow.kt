/*
 * One settings-panel row; only label, selection and click handler are required, and the rest
 * default to absent.
 */
package app.player.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent

data class PanelRow(
    val label: String,
    val selected: Boolean,
    val header: Boolean = false,
    val value: String? = null,
    val onStep: ((Int) -> Unit)? = null,
    val chevron: Boolean = false,
    val swatch: Color? = null,
    val onClick: () -> Unit,
    val disabled: Boolean = false,
    val onKey: ((KeyEvent) -> Boolean)? = null,
)
