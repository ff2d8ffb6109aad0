// Stands in for foundation-layout's BoxScope under its R8 name.
package androidx.compose.foundation.layout

typealias t_2 = BoxScope
