/*
 * Re-invokes ContextMenu with the captured arguments. It ignores the changed value it is given and
 * passes the stored changedFlags, with the lowest bit set, through updateChangedFlags; for
 * example, stored flags 6 become 7.
 */
package app.contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

private class ContextMenuComposable(
    private val text: String,
    private val expanded: Boolean,
    private val items: ContextMenuStyle,
    private val modifier: Modifier,
    private val content: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ContextMenu(
            text,
            expanded,
            items,
            modifier,
            content,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
