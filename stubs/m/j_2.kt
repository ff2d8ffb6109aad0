// Stands in for compose-animation's AnimatedContentScope under its R8 name (the receiver of the
// decompiled route bodies).
package m

interface j_2 : androidx.compose.animation.AnimatedContentScope
