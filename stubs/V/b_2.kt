// Stands in for compose-ui's Alignment.Companion constants under their R8 name.
package V

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val l: Alignment.Horizontal = Alignment.Start
}
