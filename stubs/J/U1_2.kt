// Stands in for androidx.compose.runtime.State under its R8 name (the readable State extends it).
package J

interface U1_2<T> {
    val value: T
}
