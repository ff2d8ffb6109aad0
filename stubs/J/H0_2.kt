// Stands in for androidx.compose.runtime.MutableLongState under its R8 name: a() reads, l(v) writes.
package J

interface H0_2 : androidx.compose.runtime.MutableLongState {
    fun a(): Long
    fun l(value: Long)
}
