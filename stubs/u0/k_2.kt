// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under its R8 name: its fields
// (b,c,d,e,f).
package u0

import androidx.compose.ui.node.ComposeUiNode

object k_2 {
    @JvmField val b: Any = ComposeUiNode.Constructor
    @JvmField val c: Any = ComposeUiNode.SetModifier
    @JvmField val d: Any = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e: Any = ComposeUiNode.SetMeasurePolicy
    @JvmField val f: Any = ComposeUiNode.SetCompositeKeyHash
}
