// Stands in for compose-ui's ComposeUiNode.Companion under the renamed name node.UiNodeOps.
package node

import androidx.compose.ui.node.ComposeUiNode

object UiNodeOps {
    val constructor = ComposeUiNode.Constructor
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    val setModifier = ComposeUiNode.SetModifier
}
