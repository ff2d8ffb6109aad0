package app.player

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Applies the chosen playback speed to [player] and [speedState], stores it in the
 * player preferences (clamped to 0.25–4, or 1 when not finite) and then clears
 * [pendingSpeedState].
 */
class PlaybackSpeedSaver(
    private val speed: Float,
    private val player: ExoPlayer,
    private val context: Context,
    private val speedState: MutableState<Float>,
    private val pendingSpeedState: MutableState<Float?>,
) : () -> Unit {

    /**
     * The player and state get the raw speed, and only the stored value is clamped. For example, 8
     * plays at 8 but is saved as 4, and NaN is saved as 1.
     */
    override operator fun invoke() {
            speedState.value = speed
            player.setPlaybackSpeed(speed)
            try {
                val prefs = context
                    .getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
                val safe = if (speed.isFinite()) {
                    speed.coerceIn(0.25f, 4f)
                } else {
                    1f
                }
                prefs.edit().putFloat("speed", safe).apply()
            } catch (t: Throwable) {
                // Saving the speed is best-effort.
            }
            // This runs after the catch, so a storage failure still clears the pending speed.
            pendingSpeedState.value = null
    }
}
