// Stands in for foundation-layout's ColumnScopeInstance weight under an R8 name: a() = the
// Modifier.weight(1f) of the column content (weights do not reach the stand-in tree).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object D_2 {
    @JvmStatic
    fun a(): Modifier = Modifier
}
