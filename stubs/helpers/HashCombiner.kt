// Stands in for compose's outlined composite-key-hash update of an emitted node under the renamed
// name helpers.HashCombiner (same outline as androidx.recyclerview.widget.e_2.u).
package helpers

object HashCombiner {
    fun applyKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, setter: Any?) =
        androidx.recyclerview.widget.e_2.u(hash, composer, value, setter)
}
