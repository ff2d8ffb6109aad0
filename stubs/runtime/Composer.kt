// Stands in for androidx.compose.runtime.Composer under the renamed name runtime.Composer (same
// object as J.t_2; see androidx/compose/runtime/Composer.kt).
package runtime

abstract class Composer : androidx.compose.runtime.Composer() {
    override fun startRestartGroup(key: Int): Composer {
        super.startRestartGroup(key)
        return this
    }

    fun isSkipping(): Boolean = skipping
}
