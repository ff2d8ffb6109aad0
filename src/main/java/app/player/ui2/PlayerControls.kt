/*
 * Draws the player's control bar as one full-width row of TvPlayerScreenKt.ControlButton calls.
 * The first button's icon and label follow isPlaying. Then come the optional previous-episode,
 * subtitles, quality, speed, settings, episodes, group and optional next-episode buttons. Six of
 * these share onSeek, each through a ControlClick that carries its own index from 0 to 5 and is
 * remembered in the composer. Which buttons appear depends on showPrevious, showNext and the sizes
 * of info.qualities and info.episodes.
 */
package app.player.ui2

import app.player.ui2.SettingsTabSelect as ControlClick

class PlayerControls(
    private val isPlaying: Boolean,
    private val onPrevious: () -> Unit,
    private val modifier: androidx.compose.ui.focus.FocusRequester,
    private val showPrevious: Boolean,
    private val onPreviousEpisode: () -> Unit,
    private val onSeek: (Any?) -> Unit,
    private val info: TvPlayerState,
    private val speed: Float,
    private val isGroup: Boolean,
    private val showNext: Boolean,
    private val onNext: () -> Unit
) : Function2<J.t_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: J.t_2, changed: Int) {
        // With changed = 6, changed and 3 is 2, so if composer.s() also holds, only composer.w()
        // runs and no buttons are emitted. With changed = 7, the result is 3 and the full path
        // always runs.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val companion = V.o_2.a
            val fillWidth = androidx.compose.foundation.layout.e0_2.b(companion, 1.0f)

            // Row holding the control buttons
            val rowPolicy = androidx.compose.foundation.layout.a0_2.b(
                androidx.compose.foundation.layout.g_2(14f, true, androidx.compose.foundation.layout.j_2(2)),
                V.b_2.k, composer, 54
            )
            // The row follows the usual node sequence. Hash, locals and modifier are read, and a
            // null composer.t() throws after J.d_2.z(). A node comes from nodeFactory when
            // composer.m() holds. Then the policy, locals, hash and modifier are set in that
            // order, with the hash set only when composer.m() holds or composer.g() differs from
            // rowHash.
            val rowHash = composer.C()
            val rowLocals = composer.y()
            val rowNodeModifier = V.r_2.c(composer, fillWidth)
            val nodeFactory = u0.k_2.b
            if (composer.t() == null) {
                J.d_2.z()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.z()
            }
            J.d_2.L(u0.k_2.e, composer, rowPolicy)
            J.d_2.L(u0.k_2.d, composer, rowLocals)
            val setHash = u0.k_2.f
            if (composer.m() || composer.g() != rowHash) {
                b0.e_2.w(rowHash, composer, rowHash, setHash)
            }
            J.d_2.L(u0.k_2.c, composer, rowNodeModifier)

            val playing = isPlaying
            // isPlaying picks both the icon and the label, so the two always switch together.
            val playIcon = if (playing) I3.a_2.J() else O1.d_2.G()
            val playLabel = if (playing) "\u062a\u0648\u0642\u0641" else "\u067e\u062e\u0634"
            val playModifier = androidx.compose.ui.focus.a_2.b(companion, modifier)
            // Only this button gets playModifier, built from the modifier field, and passes true
            // and 3072 where the others pass null, false and other values. Its click handler is
            // onPrevious.
            TvPlayerScreenKt.ControlButton(3072, 0, onPrevious, composer, playModifier, playIcon, playLabel, true)

            // J(1356016014) and A() bracket the optional previous-episode button and run even when
            // showPrevious is false.
            composer.J(1356016014)
            if (showPrevious) {
                // Rounded.SkipPrevious, built once and cached
                var skipPrevious = kotlin.collections.B_2.e
                if (skipPrevious == null) {
                    val builder = i0.d_2("Rounded.SkipPrevious", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = c0.b0_2(c0.u_2.b)
                    val path = J.Z0_2(3)
                    path.n(7.0f, 6.0f)
                    path.i(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.t(10.0f)
                    path.i(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.p(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.l(6.0f, 7.0f)
                    path.i(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.g()
                    path.n(10.66f, 12.82f)
                    path.m(5.77f, 4.07f)
                    path.i(0.66f, 0.47f, 1.58f, -0.01f, 1.58f, -0.82f)
                    path.l(18.01f, 7.93f)
                    path.i(0.0f, -0.81f, -0.91f, -1.28f, -1.58f, -0.82f)
                    path.m(-5.77f, 4.07f)
                    path.i(-0.57f, 0.4f, -0.57f, 1.24f, 0.0f, 1.64f)
                    path.g()
                    i0.d_2.a(builder, path.e, fill)
                    skipPrevious = builder.b()
                    kotlin.collections.B_2.e = skipPrevious
                }
                // This button's handler is onPreviousEpisode, which is separate from the
                // onPrevious given to the first button.
                TvPlayerScreenKt.ControlButton(48, 24, onPreviousEpisode, composer, null, skipPrevious, "\u0642\u0633\u0645\u062a \u0642\u0628\u0644", false)
            }
            composer.A()

            val subtitlesIcon = q2.v_2.A()
            composer.J(1356020416)
            val onControl = onSeek
            // A new ControlClick(0, onSeek) is made and stored with composer.B only when
            // composer.H(onControl) is true or the slot from composer.g() still holds J.s_2.a.
            // Otherwise the stored object is reused. The quality, speed, settings, episodes and
            // group buttons repeat this pattern with indices 1 to 5.
            val subtitlesChanged = composer.H(onControl)
            var subtitlesClick = composer.g()
            val empty = J.s_2.a
            if (subtitlesChanged || subtitlesClick === empty) {
                subtitlesClick = ControlClick(0, onControl)
                composer.B(subtitlesClick)
            }
            // This cast is unchecked; the Suppress annotation on invoke covers it and the five
            // casts like it below.
            val onSubtitles = subtitlesClick as () -> Unit
            composer.A()
            TvPlayerScreenKt.ControlButton(48, 24, onSubtitles, composer, null, subtitlesIcon, "\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", false)

            composer.J(1356021934)
            val state = info
            // The quality button appears only with two or more qualities, so a single quality
            // shows no button. The outer J(1356021934)/A() pair still runs either way.
            if (state.qualities.size > 1) {
                val qualityIcon = a.a_2.s()
                composer.J(1356024382)
                val qualityChanged = composer.H(onControl)
                var qualityClick = composer.g()
                if (qualityChanged || qualityClick === empty) {
                    qualityClick = ControlClick(1, onControl)
                    composer.B(qualityClick)
                }
                val onQuality = qualityClick as () -> Unit
                composer.A()
                TvPlayerScreenKt.ControlButton(48, 24, onQuality, composer, null, qualityIcon, "\u06a9\u06cc\u0641\u06cc\u062a", false)
            }
            composer.A()

            val speedIcon = m4.k_2.r()
            val currentSpeed = speed
            // A speed of 1.0f shows a fixed label. Any other value is the float followed by x, so
            // 1.5f shows "1.5x" and 2.0f shows "2.0x".
            val speedLabel = if (currentSpeed == 1.0f) "\u0633\u0631\u0639\u062a" else "${currentSpeed}x"
            composer.J(1356028188)
            val speedChanged = composer.H(onControl)
            var speedClick = composer.g()
            if (speedChanged || speedClick === empty) {
                speedClick = ControlClick(2, onControl)
                composer.B(speedClick)
            }
            val onSpeed = speedClick as () -> Unit
            composer.A()
            TvPlayerScreenKt.ControlButton(0, 24, onSpeed, composer, null, speedIcon, speedLabel, false)

            val settingsIcon = I3.a_2.K()
            composer.J(1356031259)
            val settingsChanged = composer.H(onControl)
            var settingsClick = composer.g()
            if (settingsChanged || settingsClick === empty) {
                settingsClick = ControlClick(3, onControl)
                composer.B(settingsClick)
            }
            val onSettings = settingsClick as () -> Unit
            composer.A()
            TvPlayerScreenKt.ControlButton(
                48, 24, onSettings, composer, null, settingsIcon,
                "\u0635\u062f\u0627\u060c \u062a\u0635\u0648\u06cc\u0631\u060c \u062a\u0627\u06cc\u0645\u0631\u2026",
                false
            )

            composer.J(1356032625)
            // The episodes button appears only when info.siblings holds more than one entry; its
            // J(1356032625)/A() pair runs either way.
            if (state.siblings.size > 1) {
                val episodesIcon = O1.d_2.L()
                composer.J(1356035135)
                val episodesChanged = composer.H(onControl)
                var episodesClick = composer.g()
                if (episodesChanged || episodesClick === empty) {
                    episodesClick = ControlClick(4, onControl)
                    composer.B(episodesClick)
                }
                val onEpisodes = episodesClick as () -> Unit
                composer.A()
                TvPlayerScreenKt.ControlButton(48, 24, onEpisodes, composer, null, episodesIcon, "\u0642\u0633\u0645\u062a\u200c\u0647\u0627", false)
            }
            composer.A()

            val groupIcon = O1.d_2.E()
            // isGroup only appends a suffix to the label. The icon and ControlClick index 5 stay
            // the same in both cases.
            val groupLabel = if (isGroup) "\u06af\u0631\u0648\u0647 \u25cf" else "\u06af\u0631\u0648\u0647"
            composer.J(1356038748)
            val groupChanged = composer.H(onControl)
            var groupClick = composer.g()
            if (groupChanged || groupClick === empty) {
                groupClick = ControlClick(5, onControl)
                composer.B(groupClick)
            }
            val onGroup = groupClick as () -> Unit
            composer.A()
            TvPlayerScreenKt.ControlButton(0, 24, onGroup, composer, null, groupIcon, groupLabel, false)

            composer.J(1356040106)
            // J(1356040106) and A() bracket the optional next-episode button and run even when
            // showNext is false.
            if (showNext) {
                // Rounded.SkipNext, built once and cached
                var skipNext = m0.c_2.e
                // This icon is cached the same way as the previous-episode icon, but in the static
                // field m0.c_2.e.
                if (skipNext == null) {
                    val builder = i0.d_2("Rounded.SkipNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = c0.b0_2(c0.u_2.b)
                    val path = J.Z0_2(3)
                    path.n(7.58f, 16.89f)
                    path.m(5.77f, -4.07f)
                    path.i(0.56f, -0.4f, 0.56f, -1.24f, 0.0f, -1.63f)
                    path.l(7.58f, 7.11f)
                    path.h(6.91f, 6.65f, 6.0f, 7.12f, 6.0f, 7.93f)
                    path.t(8.14f)
                    path.i(0.0f, 0.81f, 0.91f, 1.28f, 1.58f, 0.82f)
                    path.g()
                    path.n(16.0f, 7.0f)
                    path.t(10.0f)
                    path.i(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.p(1.0f, -0.45f, 1.0f, -1.0f)
                    path.s(7.0f)
                    path.i(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.p(-1.0f, 0.45f, -1.0f, 1.0f)
                    path.g()
                    i0.d_2.a(builder, path.e, fill)
                    skipNext = builder.b()
                    m0.c_2.e = skipNext
                }
                // The next-episode button calls onNext and has no ControlClick, so it does not go
                // through onSeek.
                TvPlayerScreenKt.ControlButton(48, 24, onNext, composer, null, skipNext, "\u0642\u0633\u0645\u062a \u0628\u0639\u062f", false)
            }
            composer.A()
            // This G() pairs with the row emitted at the start of the else branch.
            composer.G()
        }
    }
}
