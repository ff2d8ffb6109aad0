// Stands in for androidx.compose.runtime.MutableState under its R8 name.
package J

interface J0_2<T> : androidx.compose.runtime.MutableState<T>
