/*
 * The profile preferences role (kind 8) and the player role of ComponentBridge, moved here from
 * ComponentBridge.kt, whose other roles need animation, media and profile-installer internals
 * that aren't built. ProfileCache reads delegate as the SharedPreferences; the party sync holds a
 * player bridge as its handle on the local player (PlayerSession, PlayerControl, PlaybackToken).
 */
package app.player

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

// One class for several roles; kind tells which one the delegate plays.
class ComponentBridge(
    val kind: Int,
    val delegate: Any,
) {
    /**
     * Kind 8 opens a private preferences file from the application context, so the bridge never
     * keeps the Context it was given.
     */
    constructor(ctx: Context) : this(8, ctx.applicationContext.getSharedPreferences("donghova_player_profiles", Context.MODE_PRIVATE))
    /** The player role; its kind number is found nowhere, and its methods don't read it. */
    constructor(player: ExoPlayer) : this(2, player)

    /**
     * Converts milliseconds to seconds, so 90500 becomes 90.5.
     */
    fun positionSeconds(): Double = (delegate as ExoPlayer).currentPosition / 1000.0

    fun isReady(): Boolean {
        val player: Player = delegate as ExoPlayer
        // Ready means the player has left STATE_IDLE and reports a known duration.
        return player.playbackState != Player.STATE_IDLE && player.duration != C.TIME_UNSET
    }

    /** The player role under the names the party sync reads it by. */
    val isActive: Boolean get() = isReady()
    val exoPlayer: ExoPlayer get() = delegate as ExoPlayer
    fun s(): Double = positionSeconds()
}
