// Stands in for androidx.compose.ui.Alignment.Companion under its R8 name (letters as called).
package V

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val l: Alignment.Horizontal = Alignment.Start
    @JvmField val m: Alignment.Horizontal = Alignment.CenterHorizontally
}
