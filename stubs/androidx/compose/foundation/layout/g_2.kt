// Stands in for foundation-layout's Arrangement.SpacedAligned under its R8 name (space, rtlMirror,
// alignment), and j_2 for the merged alignment lambda it takes (a kind tag); spacing and alignment
// do not reach the stand-in tree.
package androidx.compose.foundation.layout

class g_2(val space: Float, val rtlMirror: Boolean, val alignment: Any?)

class j_2(val kind: Int)
