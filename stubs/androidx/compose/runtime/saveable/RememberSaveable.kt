// Stands in for compose-runtime-saveable's rememberSaveable (see Composer.rememberSaveable).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Ignores saver and key, unlike compose-runtime-saveable.
 */
@Composable
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Any? = null, key: String? = null, init: () -> T): T =
    currentComposer.rememberSaveable(inputs, init)
