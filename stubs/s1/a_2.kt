// Stands in for lifecycle-viewmodel's CreationExtras.Empty under its R8 name (field b).
package s1

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
