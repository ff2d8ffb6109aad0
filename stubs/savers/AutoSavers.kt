// Stands in for compose-runtime-saveable's autoSaver() under a renamed name.
package savers

import saver.Saver

object AutoSavers {
    @JvmField
    val autoSaver = Saver({ _: Any?, value: Any? -> value }, { value: Any? -> value }, 0)
}
