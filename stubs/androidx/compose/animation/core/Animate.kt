// Stands in for androidx.compose.animation.core's tween and animate*AsState: the state holds the
// target value at once (no frames are animated here).
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.Dp

open class AnimationSpec<T>(val durationMillis: Int)

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0): AnimationSpec<T> = AnimationSpec(durationMillis)


@Composable
fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp>? = null, label: String = "DpAnimation"): State<Dp> =
    rememberUpdatedState(targetValue)

@Composable
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>?, label: String): State<Float> =
    rememberUpdatedState(targetValue)
