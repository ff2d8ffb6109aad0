// Stands in for ui-text's FontWeight under its R8 name, with its companion's fields: l = Black,
// m = Bold.
package F0

import androidx.compose.ui.text.font.FontWeight

class C_2 private constructor(weight: Int) : FontWeight(weight) {
    companion object {
        @JvmField
        val l = C_2(900)

        @JvmField
        val m = C_2(700)
    }
}
