/*
 * Builds the player overlay as a composable lambda. invoke takes the composer and a change mask,
 * then either skips or emits one root box. The box holds the video surface, API subtitles, a
 * center status badge or spinner, a title banner, the bottom controls, the option panel chosen by
 * activePanel, a toast, the watch-party and next-episode prompts, and the lock or error overlay,
 * in that order. The state holders passed to the constructor are read through value or a() on
 * every pass. Each callback handed to a child is kept in the composer and rebuilt only when the
 * inputs it is checked against change. Every composer.J call is paired with a composer.A call on
 * each branch, including empty ones.
 */
package app.player

import J.U1_2
import android.content.Context
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import top.valromex.donghova.features.chat.data.ChatRoomState
import top.valromex.donghova.features.chat.data.ChatSession
import top.valromex.donghova.features.player.data.SiblingDto

/**
 * Takes all inputs through the constructor; the J.* holders are read on each pass, so the same
 * instance can redraw with fresh values. The other fields, such as subtitleMode,
 * showEpisodeNumber, nextEpisode and retryKeys, are fixed for the instance.
 */
class PlayerOverlayContent(
    val focusRequester: a0.v_2,
    val chatSession: J.J0_2,
    val player: ExoPlayer,
    val playbackController: PlaybackController,
    val navigator: PlayerViewModel,
    val nextEpisode: SiblingDto?,
    val isSeeking: J.J0_2,
    val isPaused: J.J0_2,
    val interactionState: J.G0_2,
    val positionMs: J.J0_2,
    val durationSource: J.H0_2,
    val activePanel: J.J0_2,
    val sourceSettings: U1_2,
    val uiState: J.J0_2,
    val subtitleMode: String,
    val showEpisodeNumber: Boolean,
    val controlsFocusRequester: a0.v_2,
    val menuCallbacks: ChatController,
    val onBack: G3.a_2,
    val retryKeys: Set<*>,
    val timeSource: J.H0_2,
    val layoutMetrics: U1_2,
    val isLoading: J.J0_2,
    val isMuted: J.J0_2,
    val errorMessage: J.J0_2,
    val titleText: J.J0_2,
    val positionSource: J.H0_2,
    val playbackSpeed: J.J0_2,
    val selectedTrackState: J.J0_2,
    val embeddedTracks: J.J0_2,
    val context: Context,
    val chatState: J.J0_2,
    val chatInputState: J.J0_2,
    val chatDraft: J.J0_2,
    val toastMessage: J.J0_2
) : G3.p_2 {

    /**
     * o1 is cast to the composer and o2 to the change bits. The result is always Unit, so callers
     * can only rely on the content emitted into the composer.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as J.t_2
        // Nothing changed and the composer allows skipping: keep the previous content
        if (((o2 as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // The companion modifier is the starting point for every child modifier chain below,
            // so each child begins unstyled.
            val modifierCompanion = V.o_2.a
            val fillModifier = androidx.compose.foundation.layout.c0_2.a(modifierCompanion)
            val blackColor = c0.u_2.h
            // The focus requester is applied on top of the fill and background chain, so the key
            // modifiers added next wrap a focusable root.
            val focusModifier = androidx.compose.ui.focus.a_2.b(
                androidx.compose.foundation.a_2.c(c0.p_2.o(), fillModifier), focusRequester
            )

            // -- Remote / keyboard key actions --
            composer.J(-1273063240)
            // Every key handler below follows one caching rule. The value read from composer.g()
            // is reused unless one of the checked inputs changed or the value equals the emptySlot
            // sentinel. In either of those cases a fresh handler is built and passed to
            // composer.B.
            val selectKeyChanged = composer.H(chatSession) or composer.l(player)
            var selectKeySlot = composer.g()
            // Compared by identity (===) throughout the body. A slot that holds this sentinel
            // always causes a rebuild.
            val emptySlot = J.s_2.a
            if (selectKeyChanged || selectKeySlot === emptySlot) {
                selectKeySlot = f0_2(player, chatSession, isSeeking, isPaused, interactionState)
                composer.B(selectKeySlot)
            }
            val onSelectKey = selectKeySlot as G3.a_2
            composer.A()

            composer.J(-1273061356)
            val upKeyChanged = composer.H(chatSession) or composer.l(player)
            var upKeySlot = composer.g()
            if (upKeyChanged || upKeySlot === emptySlot) {
                // The up and down handlers use the same constructor with the same states; only the
                // last argument differs, 0 for up and 1 for down.
                upKeySlot = h0_2(player, chatSession, isPaused, interactionState, 0)
                composer.B(upKeySlot)
            }
            val onUpKey = upKeySlot as G3.a_2
            composer.A()

            composer.J(-1273057579)
            val downKeyChanged = composer.H(chatSession) or composer.l(player)
            var downKeySlot = composer.g()
            if (downKeyChanged || downKeySlot === emptySlot) {
                downKeySlot = h0_2(player, chatSession, isPaused, interactionState, 1)
                composer.B(downKeySlot)
            }
            val onDownKey = downKeySlot as G3.a_2
            composer.A()

            composer.J(-1273053798)
            // Seeking with left and right also needs playbackController, so it joins the change
            // check. positionMs and durationSource are captured but are not part of the check.
            val rightKeyChanged = composer.H(chatSession) or composer.l(player) or composer.l(playbackController)
            var rightKeySlot = composer.g()
            if (rightKeyChanged || rightKeySlot === emptySlot) {
                // Both arrow directions share l0_2; the final 0 gives the handler stored as
                // onRightKey and 1 gives onLeftKey.
                rightKeySlot = l0_2(
                    playbackController, player, chatSession, positionMs, durationSource, isPaused, interactionState, 0
                )
                composer.B(rightKeySlot)
            }
            val onRightKey = rightKeySlot as G3.a_2
            composer.A()

            composer.J(-1273051687)
            val leftKeyChanged = composer.H(chatSession) or composer.l(player) or composer.l(playbackController)
            var leftKeySlot = composer.g()
            if (leftKeyChanged || leftKeySlot === emptySlot) {
                leftKeySlot = l0_2(
                    playbackController, player, chatSession, positionMs, durationSource, isPaused, interactionState, 1
                )
                composer.B(leftKeySlot)
            }
            val onLeftKey = leftKeySlot as G3.a_2
            composer.A()

            composer.J(-1273049830)
            // The check includes nextEpisode, so a new next episode rebuilds the handler. j0_2
            // appears three times in this body with modes 1, 2 and 0, for the key, the bottom bar
            // and the episode prompt.
            val nextKeyChanged = composer.H(chatSession) or composer.l(navigator) or composer.l(nextEpisode)
            var nextKeySlot = composer.g()
            if (nextKeyChanged || nextKeySlot === emptySlot) {
                nextKeySlot = j0_2(nextEpisode, navigator, chatSession, 1)
                composer.B(nextKeySlot)
            }
            val onNextEpisodeKey = nextKeySlot as G3.a_2
            composer.A()

            // The six handlers are bundled in this fixed order. Swapping two arguments would bind
            // an action to the wrong key.
            val keyActions = q2.v_2(onSelectKey, onUpKey, onDownKey, onRightKey, onLeftKey, onNextEpisodeKey)
            val keyActionsModifier = androidx.compose.ui.input.key.a_2.b(focusModifier, a5.f_2(2, keyActions))
            composer.J(-1273046536)
            var interactionKeySlot = composer.g()
            // Only the empty sentinel is checked here, so this handler is built once per slot and
            // keeps the interactionState instance from its first pass.
            if (interactionKeySlot === emptySlot) {
                interactionKeySlot = a5.f_2(1, interactionState)
                composer.B(interactionKeySlot)
            }
            val onInteractionKey = interactionKeySlot as G3.l_2
            composer.A()
            val interactionModifier = androidx.compose.ui.input.key.a_2.b(keyActionsModifier, onInteractionKey)

            composer.J(-1273043107)
            val chatChanged = composer.H(chatSession)
            val keyEventChanged = composer.l(player) or chatChanged or composer.l(playbackController)
            var keyEventSlot = composer.g()
            // This handler captures the most state: pause, panel, seek, player, session,
            // interaction, controller, position and duration. Yet it is rebuilt only when player,
            // chatSession or playbackController change.
            if (keyEventChanged || keyEventSlot === emptySlot) {
                keyEventSlot = p0_2(
                    isPaused, activePanel, isSeeking, player, chatSession, interactionState,
                    playbackController, positionMs, durationSource
                )
                composer.B(keyEventSlot)
            }
            val onKeyEvent = keyEventSlot as G3.l_2
            composer.A()
            // The layers are applied in a fixed order: fill, background, focus requester, bundled
            // key actions, interaction handler, key event handler, then
            // androidx.compose.foundation.d_2.b with false, null and 3.
            val rootModifier = androidx.compose.foundation.d_2.b(
                androidx.compose.ui.input.key.a_2.a(interactionModifier, onKeyEvent), false, null, 3
            )

            // -- Root box --
            val topStart = V.b_2.a
            // The root node is emitted in five steps: measure policy, key hash, composition
            // locals, materialized modifier, then node creation. The same steps repeat for the
            // spinner box and the title row below.
            val rootPolicy = androidx.compose.foundation.layout.p_2.e(topStart, false)
            val rootKeyHash = J.d_2.y(composer)
            val rootLocals = composer.y()
            val rootMaterialized = V.r_2.c(composer, rootModifier)
            val nodeFactory = u0.k_2.a()
            // Runs J.d_2.z() when composer.t() is null, before the node is started.
            if (composer.t() == null) {
                J.d_2.z()
            }
            composer.r()
            // Passes nodeFactory to composer.v when composer.m() is true; otherwise calls
            // composer.z() instead.
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.z()
            }
            J.d_2.K(u0.k_2.c(), composer, rootPolicy)
            J.d_2.K(u0.k_2.e(), composer, rootLocals)
            val setKeyHash = u0.k_2.b()
            // The hash setter runs only when composer.m() is true or the value read back differs
            // from rootKeyHash. An unchanged key skips this write.
            if (composer.m() || composer.g() != rootKeyHash) {
                androidx.recyclerview.widget.e_2.u(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            J.d_2.K(u0.k_2.d(), composer, rootMaterialized)
            // The scope object used to align children below: subtitles, spinner, banner and toast
            // each call boxScope.b with their own alignment.
            val boxScope = androidx.compose.foundation.layout.u_2.a

            // -- Video surface --
            val videoModifier = androidx.compose.foundation.layout.c0_2.a(modifierCompanion)
            composer.J(-789473780)
            val playerChanged = composer.l(player)
            var viewFactorySlot = composer.g()
            // The factory depends only on player. Changing player rebuilds it, while changing the
            // settings or UI state only rebuilds viewUpdate.
            if (playerChanged || viewFactorySlot === emptySlot) {
                viewFactorySlot = W4.a_2(player, 3)
                composer.B(viewFactorySlot)
            }
            val viewFactory = viewFactorySlot as G3.l_2
            composer.A()
            composer.J(-789484593)
            val viewUpdateChanged = composer.H(sourceSettings) or composer.H(uiState)
            var viewUpdateSlot = composer.g()
            if (viewUpdateChanged || viewUpdateSlot === emptySlot) {
                viewUpdateSlot = T3.d_2(sourceSettings, uiState, 7)
                composer.B(viewUpdateSlot)
            }
            val viewUpdate = viewUpdateSlot as G3.l_2
            composer.A()
            // The factory, the fill modifier and the update lambda are passed together with the
            // flags 48 and 0.
            androidx.compose.ui.viewinterop.a_2.b(viewFactory, videoModifier, viewUpdate, composer, 48, 0)

            // -- Subtitles loaded from the API --
            val isApiSubtitle = subtitleMode == "api"
            // Cue text is looked up only in "api" mode and when a subtitle id is selected. It is
            // read at timeSource.a(), so it follows the live playback time. Embedded or "off"
            // modes always give null.
            val subtitleText: String? = if (isApiSubtitle && currentUiState(uiState).selectedSubtitleId != null) {
                subtitleTextAt(currentUiState(uiState).subtitleCues, timeSource.a())
            } else {
                null
            }
            composer.J(-789417955)
            // A null result, meaning no cue at this time or the mode is not "api", draws nothing.
            // The J/A pair still runs, so the group structure stays the same either way.
            if (subtitleText != null) {
                SubtitleOverlay(
                    subtitleText, currentUiState(uiState).subtitleStyle,
                    androidx.compose.foundation.layout.N_2.l(
                        boxScope.b(V.b_2.h), 0.0f, 0.0f, 0.0f,
                        (layoutMetrics.value as N0.e_2).e, 7
                    ), composer, 0
                )
            }
            composer.A()

            // -- Center status --
            val seekTarget = positionMs.value as Long?
            val seekOffset: Long = if (seekTarget != null) {
                // The offset is the distance from now to the pending seek target. For example,
                // target 65000 ms at time 60000 ms gives +5000; target 52000 gives −8000. With no
                // pending seek it stays 0.
                seekTarget - timeSource.a()
            } else {
                0L
            }
            val buffering = isBuffering(isLoading)
            // Order of precedence: buffering or UI loading shows the spinner first; otherwise a
            // pending seek of at least one second shows the seek badge; otherwise the plain badge
            // may show.
            if (!buffering && !currentUiState(uiState).isLoading) {
                // Offsets under 1000 ms in either direction show no seek badge. For example, 800
                // falls through to the next branch.
                if (positionMs.value as Long? != null && Math.abs(seekOffset) >= 1000L) {
                    composer.J(-789398655)
                    // A positive offset picks the forward icon and "+", and anything else picks
                    // the other icon and sign string. The seconds use integer division, so 5900 ms
                    // shows 5 and 999 never reaches here.
                    val seekIcon = if (seekOffset > 0L) O1.d_2.v() else a.a_2.s()
                    val sign = if (seekOffset > 0L) "+" else "\u2212"
                    CenterStatusBadge(
                        seekIcon,
                        sign + K4.a_2.a((Math.abs(seekOffset) / 1000).toString()) + " \u062b\u0627\u0646\u06cc\u0647",
                        composer, 6, 0
                    )
                    composer.A()
                } else if (!(isMuted.value as Boolean) && !(isPaused.value as Boolean) && !(isSeeking.value as Boolean)
                    && currentUiState(uiState).currentFileUrl != null && activePanel.value as PlayerPanel? == null
                    && !currentUiState(uiState).isLocked && errorMessage.value as String? == null
                ) {
                    composer.J(-789387291)
                    CenterStatusBadge(O1.d_2.x(), null, composer, 6, 2)
                    composer.A()
                } else {
                    // Empty group on the branch that shows nothing, so every path still makes one
                    // J/A pair.
                    composer.J(1298846241)
                    composer.A()
                }
            } else {
                composer.J(-789404867)
                // The spinner is placed in its own child box through boxScope.b and V.b_2.e, built
                // with the same emit steps as the root.
                val spinnerModifier = boxScope.b(V.b_2.e)
                val spinnerPolicy = androidx.compose.foundation.layout.p_2.e(topStart, false)
                val spinnerKeyHash = J.d_2.y(composer)
                val spinnerLocals = composer.y()
                val spinnerMaterialized = V.r_2.c(composer, spinnerModifier)
                val spinnerFactory = u0.k_2.a()
                if (composer.t() == null) {
                    J.d_2.z()
                }
                composer.r()
                if (composer.m()) {
                    composer.v(spinnerFactory)
                } else {
                    composer.z()
                }
                J.d_2.K(u0.k_2.c(), composer, spinnerPolicy)
                J.d_2.K(u0.k_2.e(), composer, spinnerLocals)
                val spinnerSetKeyHash = u0.k_2.b()
                if (composer.m() || composer.g() != spinnerKeyHash) {
                    androidx.recyclerview.widget.e_2.u(spinnerKeyHash, composer, spinnerKeyHash, spinnerSetKeyHash)
                }
                J.d_2.K(u0.k_2.d(), composer, spinnerMaterialized)
                // The spinner is drawn with a size argument of 84 and the flags shown.
                // composer.G() on the next line pairs with the spinner's composer.r() call.
                I3.a_2.a(84f, null, true, true, composer, 3462, 2)
                composer.G()
                composer.A()
            }

            // -- Title banner --
            val title = titleText.value as String?
            composer.J(-789384368)
            // The banner appears only while titleText holds a non-null string. A null title skips
            // the whole row, but the surrounding J/A pair still runs.
            if (title != null) {
                // The modifier chain starts from the boxScope.b alignment and a top value of 104,
                // then is clipped, given a background and given a 1-wide border, all with the same
                // A.f_2.a() shape.
                val bannerClip = a.a_2.h(
                    androidx.compose.foundation.layout.N_2.l(boxScope.b(V.b_2.b), 0.0f, 104f, 0.0f, 0.0f, 13),
                    A.f_2.a()
                )
                val bannerBorder = a.a_2.e(
                    androidx.compose.foundation.a_2.c(c0.p_2.d(3859813414L), bannerClip), 1f,
                    c0.p_2.c(1089838603), A.f_2.a()
                )
                val horizontalPadding = 22f
                val verticalPadding = 10f
                // horizontalPadding (22) is reused below as the icon width, and verticalPadding
                // (10) as the row spacing, so changing one of these values changes the other use
                // too.
                val bannerModifier = androidx.compose.foundation.layout.N_2.i(bannerBorder, horizontalPadding, verticalPadding)
                val centerVertically = V.b_2.k
                val rowPolicy = androidx.compose.foundation.layout.Y_2.b(
                    androidx.compose.foundation.layout.k_2.g(verticalPadding), centerVertically, composer, 54
                )
                val rowKeyHash = J.d_2.y(composer)
                val rowLocals = composer.y()
                val rowMaterialized = V.r_2.c(composer, bannerModifier)
                val rowFactory = u0.k_2.a()
                if (composer.t() == null) {
                    J.d_2.z()
                }
                composer.r()
                if (composer.m()) {
                    composer.v(rowFactory)
                } else {
                    composer.z()
                }
                J.d_2.K(u0.k_2.c(), composer, rowPolicy)
                J.d_2.K(u0.k_2.e(), composer, rowLocals)
                val rowSetKeyHash = u0.k_2.b()
                if (composer.m() || composer.g() != rowKeyHash) {
                    androidx.recyclerview.widget.e_2.u(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                J.d_2.K(u0.k_2.d(), composer, rowMaterialized)
                // Draws the icon from q2.w_2.p() with a width equal to horizontalPadding, before
                // the title text in the same row.
                L1.r_2.a(
                    q2.w_2.p(), null, androidx.compose.foundation.layout.c0_2.f(modifierCompanion, horizontalPadding),
                    i5.a_2.a(), composer, 432, 0
                )
                // The text style is read from the composition local L1.T_2.a, and its m member
                // styles the title text.
                val titleStyle = (composer.K(L1.T_2.a) as L1.S_2).m
                L1.Q_2.b(
                    title, null, c0.u_2.c, 0L, null, null, 0L, L0.g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer,
                    384, 0, 65018
                )
                composer.G()
            }
            composer.A()

            // -- Bottom controls --
            composer.J(-789361817)
            // The controls are hidden while the next-episode prompt is up, while locked, and while
            // either error source holds a message, so they never overlap the prompts and overlays
            // below.
            if (!showEpisodeNumber && !currentUiState(uiState).isLocked && currentUiState(uiState).errorMessage == null
                && errorMessage.value as String? == null
            ) {
                val paused = isPaused.value as Boolean
                val controlsState = currentUiState(uiState)
                val pendingSeek = positionMs.value as Long?
                val shownPosition = pendingSeek ?: timeSource.a()
                val duration = durationSource.a()
                val bufferedPosition = positionSource.a()
                val seeking = positionMs.value as Long? != null
                val muted = isMuted.value as Boolean
                // The speed holder is read as a Number and converted to Float. The same conversion
                // is used for the speed panel's selection test.
                val speed = (playbackSpeed.value as Number).toFloat()
                val hasNextEpisode = nextEpisode != null
                val hasChatSession = chatSession.value as ChatSession? != null
                composer.J(-789342614)
                val seekChanged = composer.H(chatSession) or composer.l(player) or composer.l(playbackController)
                var seekSlot = composer.g()
                // The seek callback is rebuilt when chatSession, player or playbackController
                // change. The result is cast to a kotlin.reflect.f_2 first and then to the G3.l_2
                // type the bar expects.
                if (seekChanged || seekSlot === emptySlot) {
                    seekSlot = q0_2(playbackController, player, chatSession, positionMs, durationSource, isPaused, interactionState)
                    composer.B(seekSlot)
                }
                val seekReference = seekSlot as kotlin.reflect.f_2
                composer.A()
                val onSeek = seekReference as G3.l_2
                composer.J(-789341267)
                val toggleChanged = composer.H(chatSession) or composer.l(player)
                var toggleSlot = composer.g()
                if (toggleChanged || toggleSlot === emptySlot) {
                    toggleSlot = r0(player, chatSession, isSeeking, isPaused, interactionState)
                    composer.B(toggleSlot)
                }
                val toggleReference = toggleSlot as kotlin.reflect.f_2
                composer.A()
                val onTogglePlay = toggleReference as G3.a_2
                composer.J(-789339889)
                var openPanelSlot = composer.g()
                // Built once, on the empty sentinel only, from activePanel with mode 5. Later
                // passes reuse the first instance.
                if (openPanelSlot === emptySlot) {
                    openPanelSlot = h_2(activePanel, 5)
                    composer.B(openPanelSlot)
                }
                val onOpenPanel = openPanelSlot as G3.l_2
                composer.A()
                composer.J(-789338445)
                val playNextChanged = composer.H(chatSession) or composer.l(navigator) or composer.l(nextEpisode)
                var playNextSlot = composer.g()
                if (playNextChanged || playNextSlot === emptySlot) {
                    playNextSlot = j0_2(nextEpisode, navigator, chatSession, 2)
                    composer.B(playNextSlot)
                }
                val onPlayNext = playNextSlot as G3.a_2
                composer.A()
                // The arguments follow the bar's parameter order: state values, then the focus
                // requester, flags, the four callbacks, and finally seeking before the composer.
                NPlayerBottomBar(
                    paused, controlsState, shownPosition, duration, bufferedPosition, muted, speed,
                    controlsFocusRequester, hasNextEpisode, hasChatSession, onSeek, onTogglePlay, onOpenPanel, onPlayNext,
                    seeking, composer, 12582976
                )
            }
            composer.A()

            // -- Option panels --
            when (activePanel.value as PlayerPanel?) {
                null -> {
                    composer.J(-789234363)
                    composer.A()
                }
                PlayerPanel.SUBTITLES -> {
                    composer.J(1300466332)
                    composer.J(-789332503)
                    // Builds the subtitle list in a fixed order: the off item, the embedded
                    // tracks, the API files, a size header, then the size choices. The 10 is the
                    // initial capacity.
                    val subtitleOptions = buildList(10) {
                        // The off item is marked selected only when subtitleMode equals "off"
                        // exactly.
                        val offSelected = subtitleMode == "off"
                        composer.J(-784581794)
                        val offChanged = composer.l(navigator)
                        var offSlot = composer.g()
                        if (offChanged || offSlot === emptySlot) {
                            offSlot = k0_2(navigator, selectedTrackState, activePanel)
                            composer.B(offSlot)
                        }
                        val onSubtitlesOff = offSlot as G3.a_2
                        composer.A()
                        add(OptionItem(onSubtitlesOff, "\u062e\u0627\u0645\u0648\u0634", offSelected))

                        // Tracks embedded in the video file
                        composer.J(-789327725)
                        (embeddedTracks.value as List<*>).forEachIndexed { index, track ->
                            val group = track as Tracks.Group
                            // The label uses the first format of each track group, passing its
                            // language and label to languageDisplayName after a fixed prefix.
                            val trackLabel = "\u062f\u0627\u062e\u0644 \u0648\u06cc\u062f\u06cc\u0648 \u2014 " + languageDisplayName(
                                group.mediaTrackGroup.getFormat(0).language,
                                group.mediaTrackGroup.getFormat(0).label
                            )
                            // Selection is keyed by list position. For example, the third track
                            // (index 2) matches the mode "embedded:2", so reordering
                            // embeddedTracks changes which item shows as selected.
                            val trackSelected = subtitleMode == "embedded:$index"
                            composer.J(1670451983)
                            // Each track's handler is checked against its index and built by m0_2
                            // with mode 0, selectedTrackState and activePanel.
                            val indexChanged = composer.i(index)
                            var trackSlot = composer.g()
                            if (indexChanged || trackSlot === emptySlot) {
                                trackSlot = m0_2(index, 0, selectedTrackState, activePanel)
                                composer.B(trackSlot)
                            }
                            val onSelectTrack = trackSlot as G3.a_2
                            composer.A()
                            add(OptionItem(onSelectTrack, trackLabel, trackSelected))
                        }
                        composer.A()

                        // Subtitle files from the API
                        composer.J(-789317427)
                        for (entry in currentUiState(uiState).subtitles) {
                            // A null or blank languageLabel falls back to
                            // languageDisplayName(language, null). For example, a label of "  "
                            // uses the language code instead.
                            val languageLabel = entry.languageLabel?.takeUnless { it.isBlank() }
                                ?: languageDisplayName(entry.language, null)
                            // An API file shows as selected only in "api" mode and when its id
                            // matches selectedSubtitleId. An id match alone in another mode is not
                            // enough.
                            val entrySelected = subtitleMode == "api" && currentUiState(uiState).selectedSubtitleId == entry.id
                            composer.J(1670461785)
                            val entryChanged = composer.l(navigator) or composer.l(entry)
                            var entrySlot = composer.g()
                            if (entryChanged || entrySlot === emptySlot) {
                                entrySlot = h0_2(navigator, entry, selectedTrackState, activePanel)
                                composer.B(entrySlot)
                            }
                            val onSelectEntry = entrySlot as G3.a_2
                            composer.A()
                            add(OptionItem(onSelectEntry, languageLabel, entrySelected))
                        }
                        composer.A()

                        composer.J(-784555134)
                        var headerSlot = composer.g()
                        if (headerSlot === emptySlot) {
                            headerSlot = B4.i_2(3)
                            composer.B(headerSlot)
                        }
                        val onHeader = headerSlot as G3.a_2
                        composer.A()
                        // The header uses the other OptionItem constructor (text, false, true,
                        // action), with the action built once by B4.i_2(3).
                        add(OptionItem("\u0627\u0646\u062f\u0627\u0632\u0647\u200c\u06cc \u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", false, true, onHeader))

                        composer.J(-789303013)
                        for (sizeOption in subtitleSizes as List<o3.B_2>) {
                            val sizeLabel = sizeOption.e as String
                            val size = (sizeOption.f as Number).toFloat()
                            // Exact float comparison. A size is marked selected only when the
                            // style's fontSize equals it exactly, and if none match, no size is
                            // selected.
                            val sizeSelected = currentUiState(uiState).subtitleStyle.fontSize == size
                            composer.J(1670474122)
                            val sizeChanged = composer.l(navigator) or composer.H(uiState) or composer.h(size)
                            var sizeSlot = composer.g()
                            if (sizeChanged || sizeSlot === emptySlot) {
                                sizeSlot = n0_2(navigator, size, uiState)
                                composer.B(sizeSlot)
                            }
                            val onSelectSize = sizeSlot as G3.a_2
                            composer.A()
                            add(OptionItem(onSelectSize, sizeLabel, sizeSelected))
                        }
                        composer.A()
                    }
                    composer.A()
                    OptionsPanel("\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", m0.c_2.K(), subtitleOptions, composer, 54)
                    composer.A()
                }
                PlayerPanel.QUALITY -> {
                    composer.J(-789291326)
                    val qualityIcon = m4.l_2.w()
                    composer.J(-789289405)
                    // There is one entry per video file. A null quality shows a placeholder
                    // string, and a file is selected when its fileUrl equals currentFileUrl, so
                    // two files with the same URL would both appear selected.
                    val qualityOptions = currentUiState(uiState).videoFiles.map { dto ->
                        val quality = dto.quality ?: "\u061f"
                        val qualitySelected = dto.fileUrl == currentUiState(uiState).currentFileUrl
                        composer.J(-784537287)
                        val qualityChanged = composer.l(dto) or composer.l(navigator)
                        var qualitySlot = composer.g()
                        if (qualityChanged || qualitySlot === emptySlot) {
                            qualitySlot = k0_2(dto, navigator, activePanel, 2)
                            composer.B(qualitySlot)
                        }
                        val onSelectQuality = qualitySlot as G3.a_2
                        composer.A()
                        OptionItem(onSelectQuality, quality, qualitySelected)
                    }
                    composer.A()
                    OptionsPanel("\u06a9\u06cc\u0641\u06cc\u062a", qualityIcon, qualityOptions, composer, 54)
                    composer.A()
                }
                PlayerPanel.SPEED -> {
                    composer.J(-789283010)
                    val speedIcon = android.support.v4.media.session.h_2.y()
                    composer.J(-789281461)
                    val speedOptions = (playbackSpeeds as List<Number>).map { speedValue ->
                        val speed = speedValue.toFloat()
                        // 1.0f gets its own label. Every other speed starts from toString plus
                        // "x", for example 1.5 gives "1.5x", before being passed with ".0x" and
                        // "x" to kotlin.text.x_2.b0.
                        val speedLabel = if (speed == 1.0f) "\u0639\u0627\u062f\u06cc"
                        else kotlin.text.x_2.b0(speed.toString() + "x", ".0x", "x")
                        // The selection uses the same Float conversion as the bottom bar, so the
                        // selected speed matches the playbackSpeed holder exactly.
                        val speedSelected = speed == (playbackSpeed.value as Number).toFloat()
                        composer.J(-784528630)
                        val speedChanged = composer.h(speed) or composer.l(player) or composer.l(context)
                        var speedSlot = composer.g()
                        if (speedChanged || speedSlot === emptySlot) {
                            speedSlot = o0_2(speed, player, context, playbackSpeed, activePanel)
                            composer.B(speedSlot)
                        }
                        val onSelectSpeed = speedSlot as G3.a_2
                        composer.A()
                        OptionItem(onSelectSpeed, speedLabel, speedSelected)
                    }
                    composer.A()
                    OptionsPanel("\u0633\u0631\u0639\u062a \u067e\u062e\u0634", speedIcon, speedOptions, composer, 54)
                    composer.A()
                }
                PlayerPanel.EPISODES -> {
                    composer.J(-789271702)
                    val episodesIcon = m4.d_2.E()
                    composer.J(-789269719)
                    // Free episodes get an empty suffix and all others get a fixed suffix, joined
                    // with episodeLabel by B.a0_2.j. The selected episode is the one whose id
                    // equals currentEpisodeId.
                    val episodeOptions = currentUiState(uiState).episodes.map { dto ->
                        val episodeText = B.a0_2.j(
                            episodeLabel(dto.episodeNumber, dto.title),
                            if (dto.isFree) "" else "  (\u0648\u06cc\u0698\u0647)"
                        )
                        val episodeSelected = dto.id == currentUiState(uiState).currentEpisodeId
                        composer.J(-784513757)
                        val episodeChanged = composer.l(dto) or composer.H(uiState) or composer.H(chatSession) or
                            composer.l(navigator)
                        var episodeSlot = composer.g()
                        if (episodeChanged || episodeSlot === emptySlot) {
                            episodeSlot = f0_2(dto, uiState, navigator, chatSession, activePanel)
                            composer.B(episodeSlot)
                        }
                        val onSelectEpisode = episodeSlot as G3.a_2
                        composer.A()
                        OptionItem(onSelectEpisode, episodeText, episodeSelected)
                    }
                    composer.A()
                    OptionsPanel("\u0642\u0633\u0645\u062a\u200c\u0647\u0627", episodesIcon, episodeOptions, composer, 54)
                    composer.A()
                }
                PlayerPanel.CHAT -> {
                    composer.J(-789258727)
                    // The room may be null. The busy flag and status text come from the chat input
                    // holder, cast to ChatInputState.
                    val room = chatState.value as ChatRoomState?
                    val inputBusy = (chatInputState.value as ChatInputState).isBusy
                    val inputStatus = (chatInputState.value as ChatInputState).statusText
                    composer.J(-789254717)
                    // The g0_2 constructor is used with two argument shapes: (uiState,
                    // menuCallbacks), and (menuCallbacks, activePanel, mode) with mode 0 for the
                    // first action and 1 for the second.
                    val closeChanged = composer.H(uiState) or composer.l(menuCallbacks)
                    var closeSlot = composer.g()
                    if (closeChanged || closeSlot === emptySlot) {
                        closeSlot = g0_2(uiState, menuCallbacks)
                        composer.B(closeSlot)
                    }
                    val onChatAction = closeSlot as G3.a_2
                    composer.A()
                    composer.J(-789245662)
                    val firstChanged = composer.l(menuCallbacks)
                    var firstSlot = composer.g()
                    if (firstChanged || firstSlot === emptySlot) {
                        firstSlot = g0_2(menuCallbacks, activePanel, 0)
                        composer.B(firstSlot)
                    }
                    val onFirstChatAction = firstSlot as G3.a_2
                    composer.A()
                    composer.J(-789243644)
                    val secondChanged = composer.l(menuCallbacks)
                    var secondSlot = composer.g()
                    if (secondChanged || secondSlot === emptySlot) {
                        secondSlot = g0_2(menuCallbacks, activePanel, 1)
                        composer.B(secondSlot)
                    }
                    val onSecondChatAction = secondSlot as G3.a_2
                    composer.A()
                    composer.J(-789241149)
                    val firstSessionChanged = composer.H(chatSession)
                    var firstSessionSlot = composer.g()
                    if (firstSessionChanged || firstSessionSlot === emptySlot) {
                        // The two session handlers share h_2 with modes 3 and 4, and the draft
                        // handler uses i0_2 with chatDraft. All three are rebuilt only when
                        // chatSession changes.
                        firstSessionSlot = h_2(chatSession, 3)
                        composer.B(firstSessionSlot)
                    }
                    val onFirstSessionEvent = firstSessionSlot as G3.l_2
                    composer.A()
                    composer.J(-789239080)
                    val secondSessionChanged = composer.H(chatSession)
                    var secondSessionSlot = composer.g()
                    if (secondSessionChanged || secondSessionSlot === emptySlot) {
                        secondSessionSlot = h_2(chatSession, 4)
                        composer.B(secondSessionSlot)
                    }
                    val onSecondSessionEvent = secondSessionSlot as G3.l_2
                    composer.A()
                    composer.J(-789237263)
                    val draftChanged = composer.H(chatSession)
                    var draftSlot = composer.g()
                    if (draftChanged || draftSlot === emptySlot) {
                        draftSlot = i0_2(chatDraft, chatSession, 0)
                        composer.B(draftSlot)
                    }
                    val onDraftEvent = draftSlot as G3.l_2
                    composer.A()
                    // The callbacks are passed in the order they were built.
                    ChatPanel(
                        room, inputBusy, inputStatus, onChatAction, onFirstChatAction, onSecondChatAction,
                        onFirstSessionEvent, onSecondSessionEvent, onDraftEvent, composer, 6
                    )
                    composer.A()
                }
                else -> {
                    composer.J(-789333177)
                    composer.A()
                    throw J1.c_2()
                }
            }

            // -- Toast message --
            val toast = toastMessage.value as String?
            composer.J(-789232522)
            // A null message skips the toast. The box is aligned with V.b_2.c, given the offsets
            // shown, limited by the 420 value, and clipped and bordered with the same cornerRadius
            // shape.
            if (toast != null) {
                val toastStyle = (composer.K(L1.T_2.a) as L1.S_2).k
                val toastColor = c0.u_2.c
                val toastSize = androidx.compose.foundation.layout.c0_2.j(
                    androidx.compose.foundation.layout.N_2.l(boxScope.b(V.b_2.c), 0.0f, 96f, 48f, 0.0f, 9), 420f
                )
                val cornerRadius = 18f
                val toastClip = a.a_2.h(toastSize, A.f_2.b(cornerRadius))
                L1.Q_2.b(
                    toast,
                    androidx.compose.foundation.layout.N_2.i(
                        a.a_2.e(
                            androidx.compose.foundation.a_2.c(c0.p_2.d(3859813414L), toastClip), 1f,
                            c0.p_2.c(654311423), A.f_2.b(cornerRadius)
                        ), cornerRadius, 10f
                    ),
                    toastColor, 0L, null, null, 0L, null, 0L, 0, false, 2, 0, null, toastStyle, composer, 384, 3072, 57336
                )
            }
            composer.A()

            // -- Watch-party notice --
            val room = chatState.value as ChatRoomState?
            val notice = if (room != null) {
                room.sessionNotice
            } else {
                null
            }
            composer.J(-789214883)
            if (notice != null) {
                val noticeMessage = notice.message
                composer.J(-784463469)
                val noticeChanged = composer.l(menuCallbacks)
                var noticeSlot = composer.g()
                if (noticeChanged || noticeSlot === emptySlot) {
                    // The first prompt action is built by F4.a_2 with mode 6 and menuCallbacks,
                    // and the second action is onBack.
                    noticeSlot = F4.a_2(6, menuCallbacks)
                    composer.B(noticeSlot)
                }
                val onContinueAlone = noticeSlot as G3.a_2
                composer.A()
                ActionPrompt(
                    noticeMessage, onContinueAlone, onBack,
                    "\u0627\u062f\u0627\u0645\u0647\u200c\u06cc \u062a\u0645\u0627\u0634\u0627 \u0628\u0647\u200c\u062a\u0646\u0647\u0627\u06cc\u06cc",
                    composer, 24582, 0
                )
            }
            composer.A()

            // -- Next episode prompt --
            composer.J(-789209367)
            // The prompt needs both the flag and a next episode. The same flag hides the bottom
            // controls, so the two never show together.
            if (showEpisodeNumber && nextEpisode != null) {
                val episodeNumber = nextEpisode.episodeNumber
                // A null episodeNumber shows as 0 before being passed through K4.a_2.a.
                val episodeText = "\u0642\u0633\u0645\u062a " + K4.a_2.a((episodeNumber ?: 0).toString())
                composer.J(-789204302)
                val promptChanged = composer.H(chatSession) or composer.l(navigator) or composer.l(nextEpisode)
                var promptSlot = composer.g()
                if (promptChanged || promptSlot === emptySlot) {
                    promptSlot = j0_2(nextEpisode, navigator, chatSession, 0)
                    composer.B(promptSlot)
                }
                val onPlayNextEpisode = promptSlot as G3.a_2
                composer.A()
                EpisodePrompt(episodeText, onPlayNextEpisode, onBack, composer, 6)
            }
            composer.A()

            // -- Access limits and errors --
            if (currentUiState(uiState).isLocked) {
                composer.J(-789201094)
                AccessLimitOverlay(
                    currentUiState(uiState).lockTitle, currentUiState(uiState).lockMessage, onBack, null, composer, 6, 8
                )
                composer.A()
            } else if (currentUiState(uiState).isTimeCreditExpired) {
                composer.J(-789197791)
                AccessLimitOverlay(
                    currentUiState(uiState).lockTitle, currentUiState(uiState).lockMessage, onBack,
                    "\u0627\u0639\u062a\u0628\u0627\u0631 \u0632\u0645\u0627\u0646\u06cc\u200c\u062a\u0627\u0646 \u062a\u0645\u0627\u0645 \u0634\u062f",
                    composer, 24582, 0
                )
                composer.A()
            } else if (currentUiState(uiState).errorMessage == null && errorMessage.value as String? == null) {
                composer.J(1305153377)
                composer.A()
            } else {
                composer.J(1304836247)
                val stateError = currentUiState(uiState).errorMessage
                // The UI-state error wins. Only when it is null is the error holder's value passed
                // through errorMessageFor.
                val shownError = stateError ?: errorMessageFor(errorMessage.value as String?)
                val onErrorAction: G3.a_2
                // The action follows the error source: with no UI-state error, the error came from
                // the error holder and gets the retry handler; otherwise it gets the F4.a_2(7,
                // navigator) handler.
                if (currentUiState(uiState).errorMessage == null) {
                    // Playback error: retry in the player
                    composer.J(1304980428)
                    composer.J(-789187850)
                    val retryChanged = composer.l(retryKeys) or composer.l(player)
                    var retrySlot = composer.g()
                    if (retryChanged || retrySlot === emptySlot) {
                        // Built from retryKeys, player and the error holder with mode 0, and
                        // rebuilt when retryKeys or player change.
                        retrySlot = k0_2(retryKeys, player, errorMessage, 0)
                        composer.B(retrySlot)
                    }
                    onErrorAction = retrySlot as G3.a_2
                } else {
                    // Loading error: reload through the view model
                    composer.J(1305070452)
                    composer.J(-789184946)
                    val reloadChanged = composer.l(navigator)
                    var reloadSlot = composer.g()
                    if (reloadChanged || reloadSlot === emptySlot) {
                        reloadSlot = F4.a_2(7, navigator)
                        composer.B(reloadSlot)
                    }
                    onErrorAction = reloadSlot as G3.a_2
                }
                composer.A()
                composer.A()
                ActionPrompt(shownError, onErrorAction, onBack, null, composer, 6, 8)
                composer.A()
            }
            // Pairs with the composer.r() call made before the root node, after every child has
            // been emitted.
            composer.G()
        }
        return Unit
    }
}
