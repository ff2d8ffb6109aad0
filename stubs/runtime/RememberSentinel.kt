// Stands in for compose-runtime's Composer.Empty (the marker of a slot never written) under a
// renamed name: empty.
package runtime

object RememberSentinel {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
