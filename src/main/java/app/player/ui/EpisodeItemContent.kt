/*
 * Turns one EpisodeDto and an optional TvEpisodeWatch into an episode card. The card has a
 * thumbnail taken from the episode or from thumbnailUrl, an overlay, a faded episode number, a
 * column with the label and an optional subtitle, and a row of status and watch badges. invoke
 * builds three nested blocks: the outer one, the column and the badge row. Each block uses the
 * same composer call sequence and is followed later by one composer.G() call, so adding or
 * removing a block means keeping those calls paired.
 */
package app.player.ui

import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.x_2
import app.theme.ThemeColors
import app.util.DigitFormatter
import top.valromex.donghova.features.player.data.EpisodeDto
import java.util.regex.Pattern

class EpisodeItemContent(
    val episode: EpisodeDto,
    val thumbnailUrl: String,
    val watchState: TvEpisodeWatch?,
) : (Any?, Any?) -> Any? {

    /**
     * Expects p0 to be a J.t_2 and p1 a Number; any other types throw ClassCastException before
     * anything is emitted, and every path returns Unit.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val composer = p0 as J.t_2
        // Only bits 0 and 1 of p1 are tested: p1 = 6 gives 6 and 3 = 2, so if composer.s() is also
        // true, w() runs and nothing is emitted; p1 = 7 gives 3 and always proceeds.
        if ((((p1 as Number).toInt() and 3) == 2 && composer.s())) {
            composer.w()
            return Unit
        }

        val boxAlignment = V.b_2.a
        val measurePolicy = androidx.compose.foundation.layout.p_2.e(boxAlignment, false)
        val compositeKey = composer.C()
        val localDensity = composer.y()
        val size = V.r_2.c(composer, c0_2.c)
        val applier = composer.t()
        // A null from composer.t() ends the card with J.d_2.z() and a NullPointerException; the
        // column and badge blocks repeat this same check.
        if (applier == null) {
            J.d_2.z()
            throw NullPointerException()
        }
        composer.r()
        if (composer.m()) {
            composer.v(u0.k_2.b)
        } else {
            composer.z()
        }

        J.d_2.K(u0.k_2.e, composer, measurePolicy)
        J.d_2.K(u0.k_2.d, composer, localDensity)
        // The key step runs when m() is true or when composer.g() differs from the key read by C()
        // at the start of this block.
        if (composer.m() || composer.g() != compositeKey) {
            androidx.recyclerview.widget.e_2.u(compositeKey, composer, compositeKey, u0.k_2.f)
        }

        J.d_2.K(u0.k_2.c, composer, size)
        val boxScope = androidx.compose.foundation.layout.u_2.a
        // Whatever m0.c_2.T returns for episode.thumbnail is used when non-null; a null result
        // falls back to thumbnailUrl.
        val episodeImageUrl = m0.c_2.T(episode.thumbnail)
        S1.r_2.b(
            episodeImageUrl ?: thumbnailUrl,
            null,
            c0_2.c,
            0.5f,
            composer,
            14156208,
            3896,
        )

        // Dark gradient over the thumbnail
        val overlayBrush = E4.c_2.m(
            listOf(
                c0.p_2.c(0x33000000),
                c0.p_2.d(0xE6000000),
            )
        )
        androidx.compose.foundation.layout.p_2.a(
            androidx.compose.foundation.a_2.a(c0_2.c, overlayBrush),
            composer,
            6,
        )

        // A null episodeNumber is shown as 0, so null becomes "0" before DigitFormatter.localize
        // while 12 becomes "12". The label in the column uses the same expression, so both show
        // one number.
        L1.Q_2.b(
            DigitFormatter.localize((episode.episodeNumber ?: 0).toString()),
            N_2.l(boxScope.b(boxAlignment), 14f, 4f, 0f, 0f, 12),
            c0.p_2.c(0x66FFFFFF),
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.K(L1.T_2.a) as L1.S_2).b,
            composer,
            384,
            0,
            65528,
        )

        val columnModifier = N_2.h(
            c0_2.b(boxScope.b(V.b_2.h), 1f),
            12f,
        )
        val columnMeasurePolicy = x_2.a(
            androidx.compose.foundation.layout.k_2.g(4f),
            V.b_2.l,
            composer,
            6,
        )
        val columnCompositeKey = composer.C()
        val columnDensity = composer.y()
        val columnModifiedNode = V.r_2.c(composer, columnModifier)
        val columnApplier = composer.t()
        if (columnApplier == null) {
            J.d_2.z()
            throw NullPointerException()
        }
        composer.r()
        if (composer.m()) {
            composer.v(u0.k_2.b)
        } else {
            composer.z()
        }

        J.d_2.K(u0.k_2.e, composer, columnMeasurePolicy)
        J.d_2.K(u0.k_2.d, composer, columnDensity)
        if (composer.m() || composer.g() != columnCompositeKey) {
            androidx.recyclerview.widget.e_2.u(columnCompositeKey, composer, columnCompositeKey, u0.k_2.f)
        }

        J.d_2.K(u0.k_2.c, composer, columnModifiedNode)
        L1.Q_2.b(
            "قسمت " + DigitFormatter.localize((episode.episodeNumber ?: 0).toString()),
            null,
            ThemeColors.primaryText,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            1,
            0,
            null,
            (composer.K(L1.T_2.a) as L1.S_2).i,
            composer,
            384,
            3072,
            57338,
        )

        // Titles that only repeat the episode label are not shown
        val subtitleText = episode.title?.takeIf { !it.isBlank() }?.let { episodeTitle ->
            val episodeLabelPattern = Pattern.compile("^قسمت\\s*\\d+$")
            // Trimming is used only for the match. The label word with 12 and surrounding spaces
            // matches and yields null, while a non-matching title is kept exactly as given. Blank
            // or null titles never reach here and also give null.
            val normalizedTitle = episodeTitle.trim()
            if (episodeLabelPattern.matcher(normalizedTitle).matches()) null else episodeTitle
        }

        // The subtitle sits between J(316902362) and A() whether or not it is shown, so both
        // outcomes make the same pair of calls.
        composer.J(316902362)
        if (subtitleText != null) {
            L1.Q_2.b(
                subtitleText,
                null,
                ThemeColors.paleBlue,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                (composer.K(L1.T_2.a) as L1.S_2).l,
                composer,
                384,
                3120,
                55290,
            )
        }

        composer.A()

        // First of three G() calls, one for each block opened with r(); it comes after the
        // column's children and before the badge row is built.
        composer.G()
        val badgeModifier = N_2.h(
            boxScope.b(V.b_2.c),
            8f,
        )
        val badgeMeasurePolicy = Y_2.b(
            androidx.compose.foundation.layout.k_2.g(6f),
            V.b_2.j,
            composer,
            6,
        )
        val badgeCompositeKey = composer.C()
        val badgeDensity = composer.y()
        val badgeModifiedNode = V.r_2.c(composer, badgeModifier)
        val badgeApplier = composer.t()
        if (badgeApplier == null) {
            J.d_2.z()
            throw NullPointerException()
        }
        composer.r()
        if (composer.m()) {
            composer.v(u0.k_2.b)
        } else {
            composer.z()
        }
        J.d_2.K(u0.k_2.e, composer, badgeMeasurePolicy)
        J.d_2.K(u0.k_2.d, composer, badgeDensity)
        if (composer.m() || composer.g() != badgeCompositeKey) {
            androidx.recyclerview.widget.e_2.u(badgeCompositeKey, composer, badgeCompositeKey, u0.k_2.f)
        }

        J.d_2.K(u0.k_2.c, composer, badgeModifiedNode)

        val sectionTypeText: String
        val sectionTypeColor: Any
        val sectionTypeBackground: Any
        // Every episode gets exactly one status badge. True picks the free label and its colour
        // pair, false the premium label with ThemeColors.paleYellow; each branch calls J with its
        // own number, and one A() follows draw.
        if (episode.isFree) {
            composer.J(316912280)
            sectionTypeText = "رایگان"
            sectionTypeColor = c0.p_2.d(0xFF10B981)
            sectionTypeBackground = c0.p_2.c(0x3310B981)
        } else {
            composer.J(316914138)
            sectionTypeText = "ویژه"
            sectionTypeColor = ThemeColors.paleYellow
            sectionTypeBackground = c0.p_2.c(0x33F59E0B)
        }
        EpisodeBadge.draw(sectionTypeText, sectionTypeColor, sectionTypeBackground, composer, 438)

        composer.A()

        // A null watchState adds no watch badge, a present but incomplete one adds the in-progress
        // label, and completed = true draws "✓" with ThemeColors.limeLight.
        if (watchState == null || !watchState.completed) {
            if (watchState != null) {
                composer.J(316921154)
                EpisodeBadge.draw("در حال تماشا", ThemeColors.paleYellow, c0.p_2.c(0x33F59E0B), composer, 438)

                composer.A()
            } else {
                composer.J(1234698622)
                composer.A()
            }
        } else {
            composer.J(316918162)
            EpisodeBadge.draw("✓", ThemeColors.limeLight, c0.p_2.c(0x3310B981), composer, 438)

            composer.A()
        }

        composer.G()

        composer.G()
        return Unit
    }
}
