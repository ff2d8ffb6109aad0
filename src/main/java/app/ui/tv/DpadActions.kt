package app.ui.tv

/** A focusable's D-pad callbacks; each returns whether it consumed the key, a missing one does not. */
class DpadActions(
    val onUp: (() -> Boolean)?,
    val onDown: (() -> Boolean)?,
    val onLeft: (() -> Boolean)?,
    val onRight: (() -> Boolean)?,
    val onMenu: (() -> Boolean)?,
    val onSelect: (() -> Boolean)?,
)
