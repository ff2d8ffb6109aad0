// Stands in for androidx.compose.animation.AnimatedVisibilityScope under its R8 name: the receiver
// of AnimatedVisibility's content, which the stand-in AnimatedVisibility composes without a scope;
// one object stands for every scope.
package m

object w_2
