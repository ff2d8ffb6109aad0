// Stands in for compose-animation-core's animateDpAsState: the state holds the target at once
// (nothing is drawn, so there is no animation to run).
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

@Composable
fun animateDpAsState(
    targetValue: Dp,
    animationSpec: Any? = null,
    label: String = "DpAnimation",
    finishedListener: ((Dp) -> Unit)? = null,
): State<Dp> {
    val state = remember { mutableStateOf(targetValue) }
    state.value = targetValue
    return state
}
