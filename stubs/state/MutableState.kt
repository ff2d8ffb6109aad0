// Stands in for Compose's MutableState under its R8-renamed package.
package state

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
