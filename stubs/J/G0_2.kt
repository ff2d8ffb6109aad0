// Stands in for androidx.compose.runtime.MutableIntState under its R8 name: j(v) writes.
package J

interface G0_2 : androidx.compose.runtime.MutableIntState {
    fun j(value: Int)
}
