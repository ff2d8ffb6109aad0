// Stands in for androidx.compose.runtime.DisposableEffectResult under the renamed name runtime.Disposable.
package runtime

interface Disposable : androidx.compose.runtime.DisposableEffectResult
