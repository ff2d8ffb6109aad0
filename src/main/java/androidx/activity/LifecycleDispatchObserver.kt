/*
 * One lifecycle observer class serves two roles, selected by kind. With kind 0 it binds the
 * activity's system back dispatcher at ON_CREATE and syncs registration. Any other kind pauses an
 * ExoPlayer at ON_STOP and resumes it at ON_START only while the given state holds null.
 */
package androidx.activity

import state.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import top.valromex.donghova.tv.app.TvMainActivity

class LifecycleDispatchObserver(
    val target: Any,
    val argument: Any,
    val kind: Int 
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val dispatcher = target as OnBackPressedDispatcher
                val activity = argument as TvMainActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.onBackInvokedDispatcher = BackInvokedDispatcherHelper.getOnBackInvokedDispatcher(activity)
                    // Registration may have been requested while the system dispatcher was still
                    // null; this applies the current enabled state now.
                    dispatcher.updateBackInvokedRegistration(dispatcher.hasEnabledCallbacks)
                }
            }
            else -> {
                val player = target as ExoPlayer
                val state = argument as MutableState<*>
                if (event == Lifecycle.Event.ON_STOP) {
                    player.pause()
                }
                // A non-null string in the state keeps playback paused when the owner returns to
                // the foreground.
                if (event == Lifecycle.Event.ON_START && state.value as String? == null) {
                    player.play()
                }
            }
        }
    }
}
