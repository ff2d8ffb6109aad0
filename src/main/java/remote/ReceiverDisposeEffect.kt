/*
 * When the cast player leaves, the phone is told that playback on the TV has ended.
 */
package remote

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import cast.CastSessionClient

internal fun ReceiverDisposeEffect(receiver: CastSessionClient): DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose { receiver.postTvState(0.0, 0.0, paused = true, ended = true) }
}
