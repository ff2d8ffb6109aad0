// Stands in for activity-compose's BackHandler. It registers with the host activity through
// BackRegistry (which the activity implements on top of its OnBackPressedDispatcher); the newest
// enabled handler gets BACK.
package androidx.activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.rememberUpdated
import androidx.compose.ui.platform.LocalContext

/** What the host activity gives BackHandler: a way to add a back callback. */
interface BackRegistry {
    /** Adds [onBack] as the newest back callback; the handle updates [BackHandle.enabled] or removes it. */
    fun addBackCallback(enabled: Boolean, onBack: () -> Unit): BackHandle
}

interface BackHandle {
    var enabled: Boolean
    fun remove()
}

fun backHandler(composer: Composer, enabled: Boolean, onBack: () -> Unit) {
    val latest = rememberUpdated(composer, onBack)
    val registry = composer.consume(LocalContext) as? BackRegistry
    val handle = composer.cache(composer.changed(registry)) {
        arrayOfNulls<BackHandle>(1)
    }
    disposableEffect(composer, arrayOf(registry), { _: Any? ->
        val added = registry?.addBackCallback(enabled) { latest.value() }
        handle[0] = added
        J.Z_2 { added?.remove() }
    })
    composer.recordSideEffect { handle[0]?.enabled = enabled }
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) = backHandler(currentComposer, enabled, onBack)
