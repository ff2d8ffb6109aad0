// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under its R8 name. The fields and
// the getters use different letters (fields b,c,d,e,f; getters a,b,c,d,e).
package u0

import androidx.compose.ui.node.ComposeUiNode

object k_2 {
    @JvmField val b: Any = ComposeUiNode.Constructor
    @JvmField val c: Any = ComposeUiNode.SetModifier
    @JvmField val d: Any = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val e: Any = ComposeUiNode.SetMeasurePolicy
    @JvmField val f: Any = ComposeUiNode.SetCompositeKeyHash

    @JvmStatic fun a(): Any = ComposeUiNode.Constructor
    @JvmStatic fun b(): Any = ComposeUiNode.SetCompositeKeyHash
    @JvmStatic fun c(): Any = ComposeUiNode.SetMeasurePolicy
    @JvmStatic fun d(): Any = ComposeUiNode.SetModifier
    @JvmStatic fun e(): Any = ComposeUiNode.SetResolvedCompositionLocals
}
