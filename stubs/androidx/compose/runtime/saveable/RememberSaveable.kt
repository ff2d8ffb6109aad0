// Stands in for androidx.compose.runtime.saveable.rememberSaveable: remembered like remember (the
// stand-in host is not recreated, so there is no saved state to restore).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
inline fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T = remember(*inputs) { init() }
