// Stands in for compose-runtime's Updater and invalidApplier (J.d_2.K and J.d_2.z under their R8
// names): an Updater fills the node being emitted.
package androidx.compose.runtime

class Updater<T>(val composer: Composer) {
    fun set(value: Any?, setter: Any?) = J.d_2.K(setter, composer, value)
}

fun invalidApplier(): Nothing = J.d_2.z()
