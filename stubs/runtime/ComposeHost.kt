// Stands in for androidx.compose.runtime.Composer under the renamed name runtime.ComposeHost (same
// object as J.t_2).
package runtime

abstract class ComposeHost : ComposerContext()
