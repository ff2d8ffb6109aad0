/*
 * Does nothing unless enabledState is true. It first passes true to the stored setEveryoneControls
 * function, then waits 1.2 seconds and invokes the callback.
 */
package app.player

import J.J0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as PartyState
import top.valromex.donghova.features.player.data.SiblingDto

internal class DelayedCallbackCoroutine(
    private val dto: SiblingDto?,
    private val callback: () -> Unit,
    private val enabledState: J0_2<Boolean>,
    private val setEveryoneControls: J0_2<(Boolean) -> Unit>,
    private val chatState: J0_2<PartyState?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabledState.value)
            return
        setEveryoneControls.value.invoke(true)
        // A non-null sibling or a non-null party state ends the run here, so in either case the
        // delayed callback never fires.
        if (dto != null || chatState.value != null)
            return
        delay(1200L)
        callback.invoke()
    }
}
