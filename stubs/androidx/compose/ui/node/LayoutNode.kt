// Stands in for androidx.compose.ui.node.LayoutNode: one plain node of the tree the stand-in
// runtime builds on every composition (kind, text, modifier, children, image URL).
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView

class LayoutNode(var kind: String) {
    var text: String? = null
    var image: String? = null
    var modifier: Modifier = Modifier
    val children = ArrayList<LayoutNode>()
    var parent: LayoutNode? = null

    /** Stable position in the tree (kinds and sibling indexes), set after each composition. */
    var path: String = ""

    /** The host view that shows this node. */
    var owner: AndroidComposeView? = null

    inline fun <reified T> elements(): List<T> = modifier.elements.filterIsInstance<T>()
}

/** Stands in for ComposeUiNode's setters: which part of the emitted node an Updater call sets. */
object ComposeUiNode {
    val Constructor: () -> Any = { Unit }
    val SetModifier: Any = "SetModifier"
    val SetMeasurePolicy: Any = "SetMeasurePolicy"
    val SetResolvedCompositionLocals: Any = "SetResolvedCompositionLocals"
    val SetCompositeKeyHash: Any = "SetCompositeKeyHash"

    fun set(node: LayoutNode, setter: Any?, value: Any?) {
        when (setter) {
            SetModifier -> node.modifier = value as Modifier
            SetMeasurePolicy -> if (value is MeasurePolicy) node.kind = value.kind
        }
    }
}

/** A layout's measure policy; here it only names the kind of node (Box, Row, Column, ...). */
open class MeasurePolicy(val kind: String)
