/*
 * Packs the inputs for three player side effects into one object and, when invoked, performs the
 * one chosen by kind. Kinds 0 and 1 attach a listener to the ExoPlayer and return a
 * ListenerDisposal holding the player and that listener. Kind 2 builds a SessionDisposal from the
 * current item's episodeId and the session objects. The argument to invoke is ignored.
 */
package app.media.ui

import G3.l_2
import J.G0_2
import J.H0_2
import J.J0_2

import androidx.media3.exoplayer.ExoPlayer

import app.player.PlaybackEventListener
import app.player.PlayerViewModel
import app.player.SessionDisposal
import app.player.TvPlayerState

import app.session.PlaybackSession

/**
 * The primary constructor is private, so kind is only ever 0, 1 or 2 as set by the secondary
 * constructors. The Any-typed fields hold the types that invoke casts them back to for that kind.
 */
class PlayerEffectFactory private constructor(
    private val kind: Int,
    private val player: Any,
    private val itemState: J0_2,
    private val cueState: Any,
    private val timeoutState: H0_2,
    private val sessionState: Any,
    private val selectionState: Any,
) : l_2 {
    /**
     * Kind 1. It is told apart from the kind 0 constructor only by parameter order, with a G0_2
     * first and the ExoPlayer last.
     */
    constructor(
        selectionState: G0_2,
        timeoutState: H0_2,
        itemState: J0_2,
        cueState: J0_2,
        sessionState: J0_2,
        player: ExoPlayer,
    ) : this(
        kind = 1,
        player = player,
        itemState = itemState,
        cueState = cueState,
        timeoutState = timeoutState,
        sessionState = sessionState,
        selectionState = selectionState,
    )

    constructor(
        player: ExoPlayer,
        itemState: J0_2,
        timeoutState: H0_2,
        cueState: J0_2,
        sessionState: J0_2,
        selectionState: J0_2,
    ) : this(
        kind = 0,
        player = player,
        itemState = itemState,
        cueState = cueState,
        timeoutState = timeoutState,
        sessionState = sessionState,
        selectionState = selectionState,
    )

    /**
     * Kind 2 stores a String in player, a PlayerViewModel in cueState and a PlaybackSession in
     * sessionState, so the field names don't describe their contents for this kind.
     */
    constructor(
        player: String,
        itemState: J0_2,
        cueState: PlayerViewModel,
        sessionState: PlaybackSession,
        timeoutState: H0_2,
        selectionState: H0_2,
    ) : this(
        kind = 2,
        player = player,
        itemState = itemState,
        cueState = cueState,
        timeoutState = timeoutState,
        sessionState = sessionState,
        selectionState = selectionState,
    )

    override fun invoke(p0: Any?): Any {
        return when (kind) {
            0 -> {
                val exoPlayer = player as ExoPlayer
                val listener = PlaybackStateListener(
                    exoPlayer,
                    itemState,
                    timeoutState,
                    cueState as J0_2,
                    sessionState as J0_2,
                    selectionState as J0_2,
                )
                exoPlayer.addListener(listener)
                ListenerDisposal(exoPlayer, listener, 0)
            }
            1 -> {
                val exoPlayer = player as ExoPlayer
                val listener = PlaybackEventListener(
                    selectionState as G0_2,
                    timeoutState,
                    itemState,
                    cueState as J0_2,
                    sessionState as J0_2,
                    exoPlayer,
                )
                exoPlayer.addListener(listener)
                // Same shape as kind 0 apart from the listener class and a third ListenerDisposal
                // argument of 3 instead of 0.
                ListenerDisposal(exoPlayer, listener, 3)
            }
            else -> {
                // itemState is read when invoke runs, not at construction, so episodeId comes from
                // the item held at that moment. A value that is not a TvPlayerState makes the cast
                // throw.
                val metadata = itemState.getValue() as TvPlayerState
                SessionDisposal(
                    metadata.episodeId,
                    player as String,
                    cueState as PlayerViewModel,
                    sessionState as PlaybackSession,
                    timeoutState,
                    selectionState as H0_2,
                )
            }
        }
    }
}
