/*
 * The watch screen's layout under PlayerScreen, composed through the first commit's pieces: the
 * video (PlayerViewFactory's player view, PlayerViewUpdate) with the loading badge (StatusBadge), the
 * subtitle line (SubtitleStyleFunction), the controls (PlayerScreenFunction: header EpisodeInfoContent,
 * footer SeekBar and PlayerControls), the side panels (PlayerContentFunction), the party panel
 * (PlayerControlsContent), the next-episode card (PlayerDialogFunction), and the full-screen cards
 * that take over (subscription required, playback error, sleep timer). With the controls hidden,
 * the video's box takes the remote's keys through KeyEventHandler.
 */
package app.player.ui2

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import app.media.ui.PlayerViewFactory
import app.player.ActionHandler
import app.player.FlagUpdater
import androidx.compose.material.icons.rounded.PlayArrow
import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.material.icons.rounded.HighQuality
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material.icons.rounded.Subtitles
import androidx.compose.material.icons.rounded.VideoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.config.DigitConstants
import app.player.episodes.PlayerActions
import app.player.episodes.PlayerCallbacks
import app.player.episodes.TvDetailAction
import app.player.ui2.SeekStepper as SeekStep
import top.valromex.donghova.features.chat.data.PartyMessage2 as ChatMessage
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession
import top.valromex.donghova.features.chat.data.PartyState
import top.valromex.donghova.features.player.data.EmbeddedTrack
import top.valromex.donghova.features.player.data.PlayerOptions
import top.valromex.donghova.features.player.data.SiblingDto
import top.valromex.donghova.features.player.data.SubtitleColors
import top.valromex.donghova.features.player.data.SubtitleSettings
import kotlin.math.roundToInt

/** The series title, the episode line, and the notice, credit, profile and quality chips. */
@Composable
fun ControlsHeader(state: TvPlayerState, message: String?) = EpisodeInfoContent(state, message)(m.w_2, currentComposer, 0)

/** The seek bar over the control bar; [focusRequester] is the play/pause button, where focus lands. */
@Composable
fun ControlsFooter(
    positionMs: Long,
    durationMs: Long,
    bufferedMs: Long,
    focusRequester: FocusRequester,
    isScrubbing: Boolean,
    onSeek: (Boolean) -> Unit,
    onSeekEnd: () -> Unit,
    isPlaying: Boolean,
    hasNext: Boolean,
    onPlayPause: () -> Unit,
    onOpenPanel: (PlayerPanel) -> Unit,
    state: TvPlayerState,
    playbackSpeed: Float,
    autoPlayNext: Boolean,
    isCaptionsOn: Boolean,
    onNext: () -> Unit,
) {
    val seekFocus = remember { FocusRequester() }
    val (onPrevious, unreadChat) = LocalFooterExtras.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        SeekBar(positionMs, durationMs, bufferedMs, seekFocus, isScrubbing, onSeek, onSeekEnd, focusRequester)
        PlayerControls(
            isPlaying, onPlayPause, focusRequester, onPrevious != null, onPrevious ?: {}, { onOpenPanel(it as PlayerPanel) }, state,
            playbackSpeed, unreadChat, hasNext, onNext,
        )(currentComposer, 0)
    }
}

/**
 * What PlayerOverlay doesn't hand on to the footer, provided by PlayerScreenContent: the previous
 * episode's action (null on the first episode) and the party chat's unread mark.
 */
private val LocalFooterExtras = compositionLocalOf<Pair<(() -> Unit)?, Boolean>> { null to false }

/** The control bar's buttons and the info chips, under the holder name the decompiled pieces call. */
object TvPlayerScreenKt {
    @Composable
    fun ControlButton(changed: Int, default: Int, onClick: () -> Unit, composer: J.t_2, modifier: Modifier?, icon: ImageVector, label: String, primary: Boolean) =
        app.player.ui2.ControlButton(icon, label, onClick, primary, modifier ?: Modifier)

    @Composable
    fun InfoChip(text: String, composer: J.t_2, changed: Int) = InfoTag(text)
}

/** The subtitle settings' update, under the holder name SubtitleSettingsUpdater calls: the view model's. */
object PlayerOverlay {
    fun updateSubtitleSettings(viewModel: PlayerViewModel, settings: SubtitleSettings) = viewModel.updateSubtitleSettings(settings)
}

@Composable
@Suppress("UNCHECKED_CAST")
internal fun PlayerScreenContent(
    controlsFocus: FocusRequester,
    chatSession: State<ChatSession?>,
    player: ExoPlayer,
    seekStep: SeekStep,
    viewModel: PlayerViewModel,
    nextEpisode: SiblingDto?,
    uiState: State<TvPlayerState>,
    panel: PlayerPanel?,
    ended: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    interactionTick: MutableIntState,
    pendingSeek: MutableState<Long?>,
    durationMs: MutableLongState,
    sleepTimerFired: MutableState<Boolean>,
    aspectMode: Int,
    hasBitmapCues: Boolean,
    subtitleFraction: State<Float>,
    subtitleSelection: String?,
    resumePositionMs: Long,
    cueText: String?,
    showNextCard: Boolean,
    speed: Float,
    panelFocus: FocusRequester,
    audioOptions: List<AudioOption>,
    partyViewModel: PartyViewModel,
    autoPlayNext: Boolean,
    onBack: () -> Unit,
    failedSources: LinkedHashSet<String>,
    isPlaying: MutableState<Boolean>,
    isBuffering: MutableState<Boolean>,
    positionMs: MutableLongState,
    subtitleLift: State<Dp>,
    playbackError: MutableState<String?>,
    toastMessage: MutableState<String?>,
    bufferedMs: MutableLongState,
    sleepEpisodes: MutableIntState,
    sleepDeadlineMs: MutableLongState,
    sleepDurationMs: MutableLongState,
    panelStack: MutableState<List<PlayerPanel>>,
    textGroups: MutableState<List<Tracks.Group>>,
    embeddedTracks: List<EmbeddedTrack>,
    context: Context,
    partyState: State<PartyState?>,
    partyNotice: State<TvPartyCreateUi>,
    hasUnreadChat: MutableState<Boolean>,
    chatToast: MutableState<ChatMessage?>,
) {
    val state = uiState.value
    val gated = state.locked || state.creditExhausted
    val error = playbackError.value ?: state.error
    val scrubbing = remember { androidx.compose.runtime.mutableStateOf(false) } as J.J0_2<Boolean>
    val session = chatSession as J.J0_2<ChatSession?>
    val visible = controlsVisible as J.J0_2<Boolean>
    val tick = interactionTick as J.G0_2
    val pending = pendingSeek as J.J0_2<Long?>
    // The seek bar's steps, play/pause and the next episode: the first commit's actions.
    val seek = SeekKeyAction(seekStep, player, session, pending, durationMs as J.H0_2, scrubbing, tick)
    val playPause = TogglePlayAction(player, session, ended as J.J0_2<Boolean>, visible, tick)
    val playNext = SiblingIdAction(nextEpisode, viewModel, session, 0)
    // Any key keeps the controls up; with the controls hidden the screen itself takes the keys.
    Box(modifier = Modifier.fillMaxSize().onPreviewKeyEvent { bumpInteraction(interactionTick); false }) {
        val keys = KeyEventHandler(
            panel, visible, ended as J.J0_2<Boolean>, sleepTimerFired as J.J0_2<Boolean>, player, session, tick, seekStep, pending,
            durationMs as J.H0_2,
        ) as (KeyEvent) -> Boolean
        // The video's box holds what is drawn over the video, so the controls after it keep their place.
        Box(modifier = Modifier.fillMaxSize().focusRequester(controlsFocus).onKeyEvent(keys).focusable()) {
            // The video: the first commit's player view, given the fit mode, keep-screen-on and the
            // subtitle view (bitmap cues, which the text line below can't draw) on each composition.
            AndroidView(
                PlayerViewFactory(player, 3) as (Context) -> PlayerView, Modifier.fillMaxSize(),
                PlayerViewUpdate(aspectMode, isPlaying, isBuffering, hasBitmapCues, subtitleFraction),
            )
            if ((isBuffering.value || state.loading && state.videoUrl == null) && error == null && !gated) {
                StatusBadge(Icons.Rounded.PlayArrow, "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc\u2026")
            }
            // Embedded text cues first, else the server's subtitle at the current position.
            val subtitle = when {
                subtitleSelection == "off" -> null
                subtitleSelection == "api" -> cueTextAt(state.subtitleCues, positionMs.longValue - state.subtitleDelayMs)
                else -> cueText
            }
            if (subtitle != null && !hasBitmapCues) {
                val line = Modifier.align(Alignment.BottomCenter).padding(bottom = subtitleLift.value) as V.p_2
                SubtitleStyleFunction(subtitle, state.subtitleSettings, line, 1f, 0, 0)(currentComposer, 0)
            }
        }
        // The controls, through the first commit's overlay lambda; the footer also takes the previous
        // episode (SiblingIdLoader, which reads the episode shown when pressed) and the unread mark.
        val playPrevious = if (state.previousSibling != null) SiblingIdLoader(uiState as J.J0_2<Any?>, viewModel, session, 0) as () -> Unit else null
        CompositionLocalProvider(LocalFooterExtras provides (playPrevious to hasUnreadChat.value)) {
            PlayerScreenFunction(
                controlsVisible.value && panel == null && !gated && error == null, state, pendingSeek.value ?: positionMs.longValue,
                durationMs.longValue, bufferedMs.longValue, isPlaying.value, speed, panelFocus, subtitleSelection != "off",
                nextEpisode != null, autoPlayNext, partyNotice.value.error, G3.l_2 { seek(it as Boolean) }, G3.a_2 { scrubbing.value = false },
                G3.l_2 { pushPanel(panelStack, it as PlayerPanel) }, playNext, G3.a_2 { playPause() }, scrubbing.value, 0,
            )(currentComposer, 0)
        }
        // Keyed on the panel, so each panel keeps its own remembered values.
        if (panel != null) key(panel) {
            PlayerPanelContent(
                panel, state, uiState, player, viewModel, chatSession, hasUnreadChat, panelStack, subtitleSelection, embeddedTracks,
                audioOptions, speed, autoPlayNext, sleepEpisodes, sleepDeadlineMs, sleepDurationMs, partyViewModel, partyState, context,
            )
        }
        val toast = chatToast.value
        val line = toastMessage.value ?: toast?.let { it.name + ": " + it.content }
        if (line != null) {
            Text(
                text = line,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = 24.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        if (showNextCard && nextEpisode != null) {
            val title = episodeTitle(nextEpisode.episodeNumber, nextEpisode.title)
            PlayerDialogFunction(title, autoPlayNext, playNext, G3.a_2 { onBack() }, 0)(currentComposer, 0)
        }
        if (sleepTimerFired.value) {
            SleepTimerScreen(
                onContinue = {
                    sleepTimerFired.value = false
                    ended.value = false
                    player.play()
                },
                onBack = onBack,
            )
        }
        if (gated) {
            // The credit gate: a locked episode, or credit that ran out while watching.
            SubscriptionRequiredScreen(state.animeTitle, state.episodeNumber, onBack)
        } else if (error != null) {
            PlaybackErrorScreen(
                message = state.error ?: playbackErrorMessage(error),
                // A playback error is retried in the player; a failed load loads the episode again.
                onRetry = if (state.error == null) TvDetailAction(failedSources, player, playbackError, 3) else {
                    { if (state.episodeId != null) viewModel.load(state.episodeId) }
                },
                onBack = onBack,
            )
        }
    }
}

/** The state with another subtitle source and delay: the copy the Java subtitle pickers publish. */
fun TvPlayerState.withSubtitle(source: String?, delayMs: Long) = copy(subtitleSource = source, subtitleDelayMs = delayMs)

/** The rows of the open panel; a choice applies at once and closes the panels. */
@Composable
@Suppress("UNCHECKED_CAST")
private fun BoxScope.PlayerPanelContent(
    panel: PlayerPanel,
    state: TvPlayerState,
    uiState: State<TvPlayerState>,
    player: ExoPlayer,
    viewModel: PlayerViewModel,
    chatSession: State<ChatSession?>,
    hasUnreadChat: MutableState<Boolean>,
    panelStack: MutableState<List<PlayerPanel>>,
    subtitleSelection: String?,
    embeddedTracks: List<EmbeddedTrack>,
    audioOptions: List<AudioOption>,
    speed: Float,
    autoPlayNext: Boolean,
    sleepEpisodes: MutableIntState,
    sleepDeadlineMs: MutableLongState,
    sleepDurationMs: MutableLongState,
    partyViewModel: PartyViewModel,
    partyState: State<PartyState?>,
    context: Context,
) {
    val expanded = panelStack as J.J0_2<Any?>
    // Each list is the first commit's track selector; its hint line shows under the rows.
    fun selector(title: String, icon: ImageVector, rows: List<PanelRow>, hint: String? = null) =
        PlayerContentFunction(title, icon, rows, hint, null, 0, 0)(currentComposer, 0)
    when (panel) {
        PlayerPanel.Subtitles -> {
            val rows = ArrayList<PanelRow>()
            rows += PanelRow("\u062e\u0627\u0645\u0648\u0634", subtitleSelection == "off", onClick = { PlayerCallbacks(viewModel, panelStack, 14)() })
            // A choice is kept as the profile's track choice (TrackChange) before it applies.
            val tracks = ArrayList(embeddedTracks)
            state.subtitleTracks.forEach { entry ->
                rows += PanelRow(
                    entry.displayLabel ?: languageName(entry.language, entry.label),
                    subtitleSelection == "api" && state.activeSubtitleId == entry.id,
                    onClick = PlayerActions(viewModel, entry, tracks, panelStack, 2),
                )
            }
            embeddedTracks.forEachIndexed { index, track ->
                rows += PanelRow(
                    languageName(track.language, track.label),
                    subtitleSelection == "embedded:$index",
                    onClick = { EmbeddedTrackSelector(viewModel, tracks, index, panelStack)() },
                )
            }
            selector("\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", Icons.Rounded.Subtitles, rows)
        }
        PlayerPanel.Audio -> selector(
            "\u0635\u062f\u0627",
            Icons.Rounded.Speed,
            audioOptions.map { option -> PanelRow(option.label, option.selected, onClick = PlayerActions(player, option, context, panelStack, 1)) },
        )
        PlayerPanel.Quality -> selector(
            "\u06a9\u06cc\u0641\u06cc\u062a",
            Icons.Rounded.HighQuality,
            state.qualities.filter { !it.fileUrl.isNullOrBlank() }.map { file ->
                PanelRow(file.quality ?: "", file.fileUrl == state.videoUrl, onClick = TvDetailAction(file, viewModel, panelStack, 1))
            },
        )
        PlayerPanel.Speed -> selector(
            "\u0633\u0631\u0639\u062a \u067e\u062e\u0634",
            Icons.Rounded.Speed,
            playbackSpeeds.map { value ->
                PanelRow(DigitConstants.format(value.toString()) + "x", value == speed, onClick = { PlaybackSpeedAction(player, value, viewModel, expanded)() })
            },
        )
        PlayerPanel.Episodes -> selector(
            "\u0642\u0633\u0645\u062a\u200c\u0647\u0627",
            Icons.Rounded.VideoLibrary,
            state.siblings.map { sibling ->
                PanelRow(episodeTitle(sibling.episodeNumber, sibling.title), sibling.id == state.episodeId, onClick = {
                    SiblingLoadAction(sibling, uiState as J.J0_2<Any?>, viewModel, chatSession as J.J0_2<Any?>, expanded)()
                })
            },
        )
        PlayerPanel.SubtitleStyle -> {
            val s = state.subtitleSettings
            fun onOff(on: Boolean) = app.config.SwitchLambda(28)(on) as String
            val delay = SeekAction(viewModel, state.subtitleDelayMs) as (Int) -> Unit
            val transparency = ((1f - SubtitleColors.parseColorChannels(s.bg)[3]) * 100f).roundToInt()
            selector("\u0638\u0627\u0647\u0631 \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", Icons.Rounded.Subtitles, listOf(
                stepRow("\u0627\u0646\u062f\u0627\u0632\u0647", PlayerOptions.subtitleSizeLabel(s.fontSize), SubtitleSettingsUpdater(s, viewModel, 0)),
                stepRow("\u0631\u0646\u06af", PlayerOptions.textColorName(s.color), SubtitleSettingsUpdater(s, viewModel, 1)),
                stepRow("\u0633\u0627\u06cc\u0647", onOff(s.shadow), SubtitleSettingsUpdater(s, viewModel, 2)),
                stepRow("\u062f\u0631\u0634\u062a", onOff(s.bold), SubtitleSettingsUpdater(s, viewModel, 3)),
                stepRow("\u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647", onOff(s.bgEnabled), SubtitleSettingsUpdater(s, viewModel, 4)),
                stepRow("\u0631\u0646\u06af \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647", PlayerOptions.backgroundName(s.bg), SubtitleSettingsUpdater(s, viewModel, 5)),
                stepRow("\u0634\u0641\u0627\u0641\u06cc\u062a \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647", DigitConstants.format(transparency.toString()) + "\u066a", { UiLambda(transparency, 1, s, viewModel)(it) }),
                stepRow("\u0641\u0627\u0635\u0644\u0647 \u0627\u0632 \u067e\u0627\u06cc\u06cc\u0646", DigitConstants.format(s.bottomOffset.toInt().toString()), SubtitleSettingsUpdater(s, viewModel, 6)),
                stepRow("\u062a\u0623\u062e\u06cc\u0631", PlayerOptions.formatDelay(state.subtitleDelayMs), delay),
                PanelRow("\u0628\u0627\u0632\u0646\u0634\u0627\u0646\u06cc", false, onClick = { SubtitleSettingsAction(viewModel, 0)() }),
            ))
        }
        PlayerPanel.Profiles -> selector(
            "\u067e\u0631\u0648\u0641\u0627\u06cc\u0644",
            Icons.Rounded.MoreHoriz,
            state.profiles.map { profile ->
                PanelRow(profile.name, profile.id == state.activeProfileId, onClick = TvDetailAction(viewModel, profile, panelStack, 2))
            },
        )
        PlayerPanel.Party -> {
            val session = chatSession as J.J0_2<Any?>
            PlayerControlsContent(
                partyState.value,
                partyViewModel.statusState.value.busy,
                partyViewModel.statusState.value.error,
                // Create and leave through the first commit's ChatLoadAction (kinds 0 and 1).
                ChatLoadAction(uiState as J.J0_2<Any?>, partyViewModel),
                ChatLoadAction(partyViewModel, expanded, 1),
                // ChatLoadAction's end (kind 2) leaves first, so the room's end would never reach this screen.
                {
                    val roomId = partyState.value?.room?.id
                    if (roomId != null) partyViewModel.viewModelScope.launch { EndPartyAction(partyViewModel, roomId)(this) }
                },
                // Everyone-controls and chat over the session (ActionHandler 3 and 4); the panel opened
                // or closed (FlagUpdater 0) marks the chat read.
                ActionHandler(session, 3), ActionHandler(session, 4), FlagUpdater(hasUnreadChat as J.J0_2<Any?>, session, 0),
                0,
            )(currentComposer, 0)
        }
        else -> {
            val rows = ArrayList<PanelRow>()
            rows += PanelRow(
                "\u067e\u062e\u0634 \u062e\u0648\u062f\u06a9\u0627\u0631 \u0642\u0633\u0645\u062a \u0628\u0639\u062f",
                autoPlayNext,
                onClick = { ToggleCallback(viewModel, autoPlayNext)(0) },
            )
            if (audioOptions.isNotEmpty()) {
                rows += PanelRow("\u0635\u062f\u0627", false, chevron = true, onClick = { ProfileTabAction(expanded, 0)() })
            }
            if (chatSession.value != null) {
                rows += PanelRow("\u062a\u0645\u0627\u0634\u0627\u06cc \u06af\u0631\u0648\u0647\u06cc", false, chevron = true, onClick = { pushPanel(panelStack, PlayerPanel.Party) })
            }
            rows += PanelRow("\u0638\u0627\u0647\u0631 \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", false, chevron = true, onClick = { ProfileTabAction(expanded, 2)() })
            if (state.profiles.isNotEmpty()) {
                rows += PanelRow("\u067e\u0631\u0648\u0641\u0627\u06cc\u0644", false, chevron = true, onClick = { ProfileTabAction(expanded, 1)() })
            }
            // The picture's fit mode, stepped through PlayerOptions.fitModes (ProfileIndexCallback).
            val fit = state.choices.resizeMode
            rows += stepRow("\u062a\u0646\u0627\u0633\u0628 \u062a\u0635\u0648\u06cc\u0631", PlayerOptions.fitModeLabel(fit), ProfileIndexCallback(viewModel, fit) as (Int) -> Unit)
            // Sleep timer: minutes from now, or -1 for the end of this episode; 0 turns it off.
            PlayerOptions.sleepTimerMinutes.forEach { minutes ->
                val label = when (minutes) {
                    0 -> "\u062a\u0627\u06cc\u0645\u0631 \u062e\u0648\u0627\u0628 \u062e\u0627\u0645\u0648\u0634"
                    -1 -> "\u062a\u0648\u0642\u0641 \u067e\u0633 \u0627\u0632 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a"
                    else -> "\u062a\u0627\u06cc\u0645\u0631 \u062e\u0648\u0627\u0628: " + DigitConstants.format(minutes.toString()) + " \u062f\u0642\u06cc\u0642\u0647"
                }
                val selected = when (minutes) {
                    0 -> sleepDeadlineMs.longValue == 0L && sleepEpisodes.intValue == 0
                    -1 -> sleepEpisodes.intValue == -1
                    else -> false
                }
                rows += PanelRow(label, selected, onClick = {
                    sleepEpisodes.intValue = if (minutes == -1) -1 else 0
                    sleepDeadlineMs.longValue = if (minutes > 0) SystemClock.elapsedRealtime() + minutes * 60_000L else 0L
                    clearPanels(panelStack)
                })
            }
            // A running sleep timer's countdown (runSleepTimer's) is the hint.
            val countdown = if (sleepDeadlineMs.longValue > 0L) PlayerOptions.formatDuration(sleepDurationMs.longValue) else null
            selector("\u0628\u06cc\u0634\u062a\u0631", Icons.Rounded.MoreHoriz, rows, countdown)
        }
    }
}

/** A row that steps its setting: left goes a step up and right a step down (right to left), OK a step up. */
private fun stepRow(name: String, value: String, onStep: (Int) -> Unit) = PanelRow(
    "$name: $value", false, value = value, onStep = onStep, onClick = { onStep(1) },
    onKey = { event ->
        val step = if (event.type != KeyEventType.KeyDown) 0 else if (event.key == Key.DirectionLeft) 1 else if (event.key == Key.DirectionRight) -1 else 0
        if (step != 0) onStep(step)
        step != 0
    },
)
