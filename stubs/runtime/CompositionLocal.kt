// Stands in for androidx.compose.runtime.CompositionLocal under the renamed name
// runtime.CompositionLocal (the readable class extends it).
package runtime

abstract class CompositionLocal
