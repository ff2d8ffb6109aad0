// Stands in for androidx.compose.runtime.Composer under the renamed name runtime.ComposerContext
// (same object as J.t_2).
package runtime

abstract class ComposerContext : Composer()
