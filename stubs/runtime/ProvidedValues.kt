// Stands in for androidx.compose.runtime.ProvidedValue under the renamed name
// runtime.ProvidedValues (the readable class extends it).
package runtime

abstract class ProvidedValues
