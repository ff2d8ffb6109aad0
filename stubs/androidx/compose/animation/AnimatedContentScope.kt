// Stands in for androidx.compose.animation.AnimatedContentScope (the receiver of NavHost content);
// nothing animates here.
package androidx.compose.animation

interface AnimatedContentScope {
    companion object : AnimatedContentScope
}
