// Stands in for androidx.compose.runtime.CompositionLocalMap under its R8 name: the locals in
// force where a node is emitted.
package J

class Y0_2(val values: Map<androidx.compose.runtime.CompositionLocal<*>, Any?>)
