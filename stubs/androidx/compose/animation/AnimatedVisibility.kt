// Stands in for androidx.compose.animation's AnimatedVisibility, AnimatedContent and their
// enter/exit transitions: the content is composed while visible (for the current target);
// transitions are plain values, nothing animates.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.Modifier

/**
 * Transitions only collect names and drop their specs and lambdas, unlike Compose, where they
 * animate.
 */
class EnterTransition(val parts: List<String>) {
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition(parts + enter.parts)
}

class ExitTransition(val parts: List<String>) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition(parts + exit.parts)
}

fun fadeIn(animationSpec: AnimationSpec<Float>? = null): EnterTransition = EnterTransition(listOf("fadeIn"))
fun fadeOut(animationSpec: AnimationSpec<Float>? = null): ExitTransition = ExitTransition(listOf("fadeOut"))
fun slideInVertically(animationSpec: AnimationSpec<IntOffset>?, initialOffsetY: (Int) -> Int): EnterTransition =
    EnterTransition(listOf("slideIn"))
fun slideOutVertically(animationSpec: AnimationSpec<IntOffset>?, targetOffsetY: (Int) -> Int): ExitTransition =
    ExitTransition(listOf("slideOut"))

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable () -> Unit,
) {
    // Unlike Compose, hidden content is dropped at once, with no exit phase.
    if (visible) content()
}

infix fun EnterTransition.togetherWith(exit: ExitTransition) = this to exit

@Composable
fun <S> AnimatedContent(targetState: S, transitionSpec: () -> Any, label: String, contentKey: (S) -> Any?, content: @Composable AnimatedContentScope.(S) -> Unit) =
    AnimatedContentScope.content(targetState)
