// Stands in for compose-ui's LayoutDirection under its R8 name.
package N0

typealias n_2 = androidx.compose.ui.unit.LayoutDirection
