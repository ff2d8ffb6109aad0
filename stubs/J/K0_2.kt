// Stands in for androidx.compose.runtime.SnapshotMutationPolicy under its R8 name; e is the
// structural-equality policy. The callers also keep Composer.Empty under this type.
package J

interface K0_2 : androidx.compose.runtime.SnapshotMutationPolicy<Any?> {
    companion object {
        @JvmField
        val e: K0_2 = object : K0_2 {
            override fun equivalent(a: Any?, b: Any?) = a == b
        }
    }
}
