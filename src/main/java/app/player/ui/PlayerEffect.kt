/*
 * Packs the inputs for one of three disposable effects and runs that effect when invoked with a
 * DisposableEffectScope. Each constructor fixes kind to 0, 1 or 2 and stores its arguments in the
 * same shared fields, so what a field means depends on kind. invoke reads the fields back with
 * casts that match the constructor that ran. Kinds 0 and 1 register a player listener and return a
 * ListenerRemover for it, while kind 2 builds a PlayerSessionBinder for the current episode.
 */
package app.player.ui

import tracking.ProgressTracker
import runtime.DisposableEffectScope
import runtime.Interactions
import runtime.MutableState
import runtime.PlaybackQueue
import app.player.ui2.PlayerEventListener
import app.player.ui2.PlayerSessionBinder
import app.player.ui2.PlayerUiState
import app.player.ui2.PlayerViewModel
import androidx.media3.exoplayer.ExoPlayer

class PlayerEffect : Function1<Any?, Any?> {
    /**
     * Selects the branch taken in invoke and is set once by whichever constructor ran.
     */
    val kind: Int
    /**
     * Holds the ExoPlayer for kinds 0 and 1, but the episode String for kind 2.
     */
    val player: Any?
    val state: MutableState<*>
    val callback: Any?
    val counter: Interactions
    val holder: Any?
    val source: MutableState<*>

    /**
     * Kind 2 places the episode in player, the view model in callback, the progress tracker in
     * holder and the subtitle channel in source.
     */
    constructor(
        episode: String,
        playerUiState: MutableState<*>,
        viewModel: PlayerViewModel,
        progressTracker: ProgressTracker,
        toggleAudioEventChannel: Interactions,
        toggleSubtitleTrackChannel: Interactions
    ) {
        this.kind = 2
        this.player = episode
        this.state = playerUiState
        this.callback = viewModel
        this.holder = progressTracker
        this.counter = toggleAudioEventChannel
        this.source = toggleSubtitleTrackChannel
    }

    constructor(
        player: ExoPlayer,
        playerUiState: MutableState<*>,
        toggleAudioEventChannel: Interactions,
        setChannel: MutableState<*>,
        setSubtitleTrackEventChannel: MutableState<*>,
        setAudioTrackEventChannel: MutableState<*>
    ) {
        this.kind = 0
        this.player = player
        this.state = playerUiState
        this.counter = toggleAudioEventChannel
        this.callback = setChannel
        this.holder = setSubtitleTrackEventChannel
        this.source = setAudioTrackEventChannel
    }

    /**
     * Kind 1 stores the queue in source, and the kind 1 branch casts it back to PlaybackQueue.
     */
    constructor(
        playerQueue: PlaybackQueue,
        toggleAudioEventChannel: Interactions,
        playerUiState: MutableState<*>,
        setChannel: MutableState<*>,
        setSubtitleTrackEventChannel: MutableState<*>,
        player: ExoPlayer
    ) {
        this.kind = 1
        this.player = player
        this.state = playerUiState
        this.callback = setChannel
        this.counter = toggleAudioEventChannel
        this.holder = setSubtitleTrackEventChannel
        this.source = playerQueue
    }

    override fun invoke(disposableEffectScope: Any?): Any? {
        // The cast only checks the argument type; the scope is not used after it.
        disposableEffectScope as DisposableEffectScope

        when (kind) {
            0 -> {
                val player = player as ExoPlayer
                val playerUiState = state
                val toggleAudioEventChannel = counter
                val setChannel = callback as MutableState<*>
                val setSubtitleTrackEventChannel = holder as MutableState<*>
                val setAudioTrackEventChannel = source

                val listener =
                    BackgroundPreset(player, playerUiState, toggleAudioEventChannel, setChannel, setSubtitleTrackEventChannel, setAudioTrackEventChannel)

                // The listener is added before the remover is returned, and the same listener
                // object goes into ListenerRemover, so it refers to exactly what was registered.
                player.addListener(listener)
                return ListenerRemover(player, listener, 0)
            }

            1 -> {
                val player = player as ExoPlayer
                val playerUiState = state
                val toggleAudioEventChannel = counter
                val setChannel = callback as MutableState<*>
                val setSubtitleTrackEventChannel = holder as MutableState<*>
                val playerQueue = source as PlaybackQueue

                val listener =
                    PlayerEventListener(playerQueue, toggleAudioEventChannel, playerUiState, setChannel, setSubtitleTrackEventChannel, player)

                player.addListener(listener)
                // Same pattern as kind 0, but with PlayerEventListener and remover code 9.
                return ListenerRemover(player, listener, 9)
            }

            else -> {
                // episodeId is read from the state at the moment the effect runs, not when this
                // object was built. A later change to the state is seen only if the effect runs
                // again.
                val episodeId = (state.value as PlayerUiState).episodeId
                val viewModel = callback as PlayerViewModel
                val toggleAudioEventChannel = counter
                val toggleSubtitleTrackChannel = source as Interactions
                val progressTracker = holder as ProgressTracker
                // For kind 2 the player field carries the episode string given to the first
                // constructor, and it is passed on as sessionKey.
                val sessionKey = player as String
                return PlayerSessionBinder(episodeId, sessionKey, viewModel, progressTracker, toggleAudioEventChannel, toggleSubtitleTrackChannel)
            }
        }
    }
}
