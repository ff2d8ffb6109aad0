// Stands in for foundation-layout's rowMeasurePolicy and columnMeasurePolicy (a0_2.b and A_2.a under
// their R8 names).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer

fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = a0_2.b(arrangement, alignment, composer, changed)

fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = A_2.a(arrangement, alignment, composer, changed)
