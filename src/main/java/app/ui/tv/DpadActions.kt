package app.ui.tv

/** A focusable's D-pad callbacks; each says whether it consumed the key. */
class DpadActions(
    val onUp: (() -> Boolean)?,
    val onDown: (() -> Boolean)?,
    val onLeft: (() -> Boolean)?,
    val onRight: (() -> Boolean)?,
    val onMenu: (() -> Boolean)?,
    val onSelect: (() -> Boolean)?,
)
