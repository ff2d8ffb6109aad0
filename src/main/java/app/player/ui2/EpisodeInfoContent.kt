/*
 * Draws the player's episode info panel as a lambda that takes a layout scope, a composer and a
 * change mask. A full-width box holds two children. The first is a column, placed by boxScope with
 * alignment V.b_2.d, that shows the series title above a row with the episode chip and episode
 * title. The second is a row of info chips, placed with V.b_2.f. Every container is emitted by the
 * same hand-written sequence against the composer, and each composer.G() call must stay matched to
 * one container. All text comes from uiState and the title field, and each optional piece is
 * skipped when its value is null or blank.
 */
package app.player.ui2

import app.util.localizeDigits
import colors.gradientEnd
import colors.gradientStart
import common.BrandMark
import theme.TextSecondary
import top.valromex.donghova.features.playerprofile.data.PlayerProfile
import java.util.regex.Pattern

/**
 * Both constructor values are read only inside invoke. The title field becomes the first info chip
 * when it is non-null, ahead of the credit, profile and quality chips.
 */
class EpisodeInfoContent(
    private val uiState: TvPlayerState,
    private val title: String?
) : Function3<m.w_2, J.t_2, Int, Unit> {
    override fun invoke(scope: m.w_2, composer: J.t_2, changed: Int) {
        val companion = V.o_2.a
        val fillWidth = androidx.compose.foundation.layout.e0_2.b(companion, 1.0f)
        // Scrim gradient behind the info panel
        val boxModifier = androidx.compose.foundation.layout.m_2.k(
            androidx.compose.foundation.a_2.a(
                fillWidth,
                F0.G_2.m(listOf(c0.u_2(c0.p_2.d(3859615514L)), c0.u_2(c0.u_2.f)))
            ),
            48f, 24f, 40f, 46f
        )

        // Box
        val boxPolicy = androidx.compose.foundation.layout.s_2.e(V.b_2.a, false)
        // The other containers copy this sequence. boxHash, boxLocals and boxNodeModifier are read
        // first. A null composer.t() ends the call with a NullPointerException after J.d_2.z(). A
        // new node is then made from nodeFactory when composer.m() holds; otherwise composer.z()
        // runs instead.
        val boxHash = composer.C()
        val boxLocals = composer.y()
        val boxNodeModifier = V.r_2.c(composer, boxModifier)
        // nodeFactory and the setter references read below are fetched once and reused by all four
        // containers in this method.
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
        // The setters always run in this order: measure policy, locals, hash, modifier. The hash
        // setter b0.e_2.w runs only when composer.m() holds or composer.g() differs from boxHash;
        // otherwise it is skipped.
        val setMeasurePolicy = u0.k_2.e
        J.d_2.L(setMeasurePolicy, composer, boxPolicy)
        val setLocals = u0.k_2.d
        J.d_2.L(setLocals, composer, boxLocals)
        val setHash = u0.k_2.f
        if (composer.m() || composer.g() != boxHash) {
            b0.e_2.w(boxHash, composer, boxHash, setHash)
        }
        val setModifier = u0.k_2.c
        J.d_2.L(setModifier, composer, boxNodeModifier)

        // Column: series title and episode row
        val boxScope = androidx.compose.foundation.layout.x_2.a
        // The column gets its modifier from boxScope, so its alignment V.b_2.d applies inside the
        // box emitted just above.
        val columnModifier = boxScope.b(V.b_2.d)
        val columnPolicy = androidx.compose.foundation.layout.A_2.a(
            androidx.compose.foundation.layout.l_2.g(6f),
            V.b_2.l, composer, 6
        )
        val columnHash = composer.C()
        val columnLocals = composer.y()
        val columnNodeModifier = V.r_2.c(composer, columnModifier)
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
        J.d_2.L(setMeasurePolicy, composer, columnPolicy)
        J.d_2.L(setLocals, composer, columnLocals)
        if (composer.m() || composer.g() != columnHash) {
            b0.e_2.w(columnHash, composer, columnHash, setHash)
        }
        J.d_2.L(setModifier, composer, columnNodeModifier)

        val state = uiState
        val seriesTitle = state.animeTitle
        // A null seriesTitle still emits the text element, with empty content, so the column
        // always has its first child.
        val seriesTitleText = seriesTitle ?: ""
        val typographyLocal = L1.T_2.a
        val titleStyle = (composer.K(typographyLocal) as L1.S_2).e
        L1.Q_2.b(seriesTitleText, null, c0.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, titleStyle, composer, 384, 3072, 57338)

        // Row: episode chip and episode title
        val spacing = 10f
        // The value spacing (10f) is shared by this row's arrangement, the chips row's arrangement
        // and the chip's m_2.i call alongside 3f.
        val rowArrangement = androidx.compose.foundation.layout.l_2.g(spacing)
        val centerVertically = V.b_2.k
        val episodeRowPolicy = androidx.compose.foundation.layout.a0_2.b(rowArrangement, centerVertically, composer, 54)
        val episodeRowHash = composer.C()
        val episodeRowLocals = composer.y()
        val episodeRowNodeModifier = V.r_2.c(composer, companion)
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
        J.d_2.L(setMeasurePolicy, composer, episodeRowPolicy)
        J.d_2.L(setLocals, composer, episodeRowLocals)
        if (composer.m() || composer.g() != episodeRowHash) {
            b0.e_2.w(episodeRowHash, composer, episodeRowHash, setHash)
        }
        J.d_2.L(setModifier, composer, episodeRowNodeModifier)

        // J(1355924798) and A() wrap the chip branch and run whether or not episodeNumber is null,
        // so both paths go through the same bracket.
        composer.J(1355924798)
        val episodeNumber = state.episodeNumber
        if (episodeNumber != null) {
            // The label is a fixed prefix plus episodeNumber after toInt() and Digits.localize.
            // With no episodeNumber, no chip is emitted and the episode title becomes the row's
            // only possible child.
            val episodeLabel = "\u0642\u0633\u0645\u062a " + episodeNumber.toInt().toString().localizeDigits()
            val chipStyle = (composer.K(typographyLocal) as L1.S_2).n
            val chipTextColor = c0.p_2.d(4279898630L)
            val chipModifier = O1.d_2.s(companion, A.f_2.b(8f))
            val chipGradient = F0.G_2.j(14, listOf(c0.u_2(gradientStart.value.toLong()), c0.u_2(gradientEnd.value.toLong())))
            L1.Q_2.b(
                episodeLabel,
                androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.a_2.a(chipModifier, chipGradient), spacing, 3f),
                chipTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, chipStyle, composer, 384, 0, 65528
            )
        }
        composer.A()

        // A title that only repeats the episode number is not shown; 66 = CASE_INSENSITIVE | UNICODE_CASE
        var episodeTitle = state.episodeTitle
        if (episodeTitle != null && !episodeTitle.isBlank()) {
            // Worked cases after trim: "Episode 5" and "ep.12" match and are hidden. "Episode 5:
            // Finale" and "5" do not match, so they show in secondaryText. The pattern is compiled
            // again on each run that reaches it.
            val episodePattern = Pattern.compile("^(\u0642\u0633\u0645\u062a|episode|ep)\\.?\\s*\\d+$", 66)
            if (episodePattern.matcher(episodeTitle.trim()).matches()) {
                episodeTitle = null
            }
        } else {
            // Null and blank titles both become null here, so a whitespace-only title never shows.
            episodeTitle = null
        }
        composer.J(1355941692)
        if (episodeTitle != null) {
            val episodeTitleStyle = (composer.K(typographyLocal) as L1.S_2).k
            L1.Q_2.b(episodeTitle, null, TextSecondary, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, episodeTitleStyle, composer, 384, 3072, 57338)
        }
        composer.A()
        // These two G() calls pair with the episode row and the column emitted above. The two at
        // the end of the method pair with the chips row and the box, so the chips row is emitted
        // as the box's second child.
        composer.G()
        composer.G()

        // Row: info chips
        val chipsModifier = boxScope.b(V.b_2.f)
        // The chips row uses boxScope alignment V.b_2.f, with the same spacing and vertical
        // centering as the episode row.
        val chipsRowPolicy = androidx.compose.foundation.layout.a0_2.b(
            androidx.compose.foundation.layout.l_2.g(spacing),
            centerVertically, composer, 54
        )
        val chipsRowHash = composer.C()
        val chipsRowLocals = composer.y()
        val chipsRowNodeModifier = V.r_2.c(composer, chipsModifier)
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
        J.d_2.L(setMeasurePolicy, composer, chipsRowPolicy)
        J.d_2.L(setLocals, composer, chipsRowLocals)
        if (composer.m() || composer.g() != chipsRowHash) {
            b0.e_2.w(chipsRowHash, composer, chipsRowHash, setHash)
        }
        J.d_2.L(setModifier, composer, chipsRowNodeModifier)

        // Each chip has its own J/A bracket, and the chips appear in this fixed order: title,
        // credit, profile, current quality.
        composer.J(-1442919563)
        val currentTitle = title
        if (currentTitle != null) {
            TvPlayerScreenKt.InfoChip(currentTitle, composer, 0)
        }
        composer.A()

        var credit = state.creditBadge
        // A blank credit is treated like null, so the credit chip with its fixed prefix appears
        // only when there is visible text.
        if (credit == null || credit.isBlank()) {
            credit = null
        }
        composer.J(-1442917024)
        if (credit != null) {
            TvPlayerScreenKt.InfoChip("\u0627\u0639\u062a\u0628\u0627\u0631: " + credit, composer, 0)
        }
        composer.A()

        composer.J(-1442914936)
        val profile: PlayerProfile? = state.appliedProfile
        if (profile != null) {
            // The profile chip shows profile.name after a fixed prefix; a null profile emits
            // nothing.
            TvPlayerScreenKt.InfoChip("\u067e\u0631\u0648\u0641\u0627\u06cc\u0644: " + profile.name, composer, 0)
        }
        composer.A()

        // getCurrentQuality is called on every run; a null result skips the quality chip but still
        // passes through its J/A bracket.
        val currentQuality = state.currentQuality
        composer.J(-1442912843)
        if (currentQuality != null) {
            TvPlayerScreenKt.InfoChip(currentQuality, composer, 0)
        }
        composer.A()
        BrandMark(50)
        composer.G()
        composer.G()
    }
}
