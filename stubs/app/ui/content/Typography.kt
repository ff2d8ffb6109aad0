// Stands in for tv-material3's Typography under the renamed name the theme constructs.
package app.ui.content

import androidx.compose.ui.text.Q_2

class Typography(vararg styles: Q_2) : androidx.tv.material3.Typography(*styles) {
    companion object {
        /** The styles in force where no theme provides them. */
        val Default = Typography(*Array(15) { Q_2(0L, 0L, null, null, 0L, null, 0, 0L, 0) })
    }
}
