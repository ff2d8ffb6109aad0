/*
 * Holds the player screen's data: the track receiver, the client and the subtitle settings. The
 * cue list lives in cues, starts from u_2.e and is exposed through cuesFlow. currentTrackId lets
 * subtitle loads drop results for a track that is no longer current.
 */
package app.player.ui

import V3.E_2
import V3.K_2
import V3.Z_2

import android.content.Context

import androidx.lifecycle.X_2

import d4.A_2

import kotlin.collections.u_2

import media.TrackReceiver

import top.valromex.donghova.features.player.data.PlayerOptions
import top.valromex.donghova.features.player.data.SubtitleSettings

import R.o_2
import dagger.hilt.android.lifecycle.b_2

@o_2
@b_2
class PlayerViewModel(receiver: TrackReceiver, client: A_2, ctx: Context) : X_2() {
    var currentTrackId: Long = 0

    val source: TrackReceiver = receiver
    val httpClient: A_2 = client
    val cues: Z_2 = K_2.c(u_2.e)
    val cuesFlow: E_2 = K_2.g(cues)
    /**
     * Falls back to PlayerOptions.defaultSubtitleSettings when load returns null.
     */
    val subtitleSettings: SubtitleSettings = SubtitleSettings.load(ctx) ?: PlayerOptions.defaultSubtitleSettings
}
