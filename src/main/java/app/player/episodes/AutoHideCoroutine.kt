/*
 * Suspending block that acts only when wasShown is false and visibleState is true; it then calls
 * onDone.b() with failures swallowed and sets visibleState to false.
 */
package app.player.episodes

import J.B0_2
import J.J0_2
import app.config.SwitchLambda
import kotlin.coroutines.coroutineContext

class AutoHideCoroutine(
    private val wasShown: Boolean,
    private val visibleState: J0_2<Boolean>,
    private val onDone: a0.w_2,
) : suspend (S3.F_2) -> Unit {
    override suspend fun invoke(scope: S3.F_2) {
        if (wasShown || !visibleState.value) return
        B0_2.a(coroutineContext).q(SwitchLambda(8))
        runCatching { onDone.b() }
        visibleState.value = false
    }
}
