// Stands in for androidx.compose.ui.Alignment.Companion under its R8 name (letters as called).
package V

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
}
