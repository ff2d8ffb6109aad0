// Stands in for androidx.compose.animation.AnimatedContentScope under its R8 name.
package m

typealias j_2 = androidx.compose.animation.AnimatedContentScope
