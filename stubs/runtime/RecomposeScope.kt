// Stands in for androidx.compose.runtime.RecomposeScopeImpl (the result of endRestartGroup). The
// stand-in runtime composes the whole tree again, so the block stored here is never run.
package runtime

class RecomposeScope {
    /** The restart block, as the readable-renamed code names it. */
    @JvmField
    var updateBlock: Any? = null

    /** The restart block, as the R8-renamed code names it. */
    @JvmField
    var d: Any? = null
}
