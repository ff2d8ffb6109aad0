package app.player

/**
 * A row in a panel list.
 */
internal data class PanelRow(
    val label: String,
    val selected: Boolean,
    val header: Boolean = false,
    val onClick: () -> Unit,
)
