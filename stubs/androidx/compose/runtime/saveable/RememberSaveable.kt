// Stands in for compose-runtime-saveable's rememberSaveable: the value is remembered in the
// composition (the stand-in host never recreates its activity, so there is no state to restore).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, key: String? = null, init: () -> T): T =
    currentComposer.cache(false, init)
