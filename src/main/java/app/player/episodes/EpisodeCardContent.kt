/*
 * Builds one episode card as a single column: a thumbnail box on top and an info block below. The
 * thumbnail box stacks several children: the image or a placeholder, a shaded overlay, the episode
 * number, a badge chosen by isFree, then either a watched mark or an optional pill, and finally an
 * optional progress track. The info block holds a title row, with the episode label and an
 * optional duration, and a subtitle line. All inputs come from the constructor and are read only
 * inside invoke, which emits the whole tree on every call it does not skip. Nodes and groups are
 * opened and closed through the given composer in strict nesting order.
 */
package app.player.episodes

import J.V1_2
import J.Y0_2
import J.Z0_2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import java.util.regex.Pattern

import theme.AppColors
import top.valromex.donghova.features.player.data.EpisodeDto
import util.Digits

/**
 * Holds the card's inputs. When resume is null, the watched mark is dropped and canGoNext alone
 * decides whether the pill appears. When progress is null, the track is dropped. episodeNumber is
 * used twice: for the overlay number and for the title-row label.
 */
class EpisodeCardContent(
    val episode: EpisodeDto,
    val placeholder: String,
    val episodeNumber: String,
    val resume: WatchProgress?,
    val canGoNext: Boolean,
    val progress: Float?,
) : G3.p_2 {
    /**
     * Receives the composer and the change bits as Any and casts them, so arguments of any other
     * type throw ClassCastException. Always returns o3.d0_2.a, whether it draws or skips.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        val composer = composerArg as J.t_2
        // The body runs unless the low two bits of changedArg equal 2 and composer.s() returns
        // true. For example, 6 (low bits 2) with s() true only calls composer.w(), while 0, 1 or 3
        // always draw.
        if (((changedArg as Number).toInt() and 3) != 2 || !composer.s()) {
            val modifier = V.o_2.a
            val fillWidth = androidx.compose.foundation.layout.e0_2.b(modifier, 1f)
            val columnArrangement = androidx.compose.foundation.layout.l_2.b
            val startAlignment = V.b_2.l
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(columnArrangement, startAlignment, composer, 0)
            // Every layout node here follows the same order: read the hash from C(), read the
            // locals from y(), build the modifier with V.r_2.c, require a non-null t(), call r(),
            // then call v(nodeFactory) or z(), apply the four updaters, and later close the node
            // with its own G().
            val columnHash = composer.C()
            val columnLocals: Y0_2 = composer.y()
            val columnModifier = V.r_2.c(composer, fillWidth)
            val nodeFactory = u0.k_2.b
            // A null t() calls J.d_2.z() and then throws NullPointerException before any node is
            // started.
            if (composer.t() == null) {
                J.d_2.z()
                throw NullPointerException()
            }
            composer.r()
            // m() picks the branch: true passes the shared nodeFactory to v, false calls z(). The
            // same m() result also forces the key-hash updater below to run.
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.z()
            }
            val setMeasurePolicy = u0.k_2.e
            J.d_2.L(setMeasurePolicy, composer, columnPolicy)
            val setLocals = u0.k_2.d
            J.d_2.L(setLocals, composer, columnLocals)
            val setKeyHash = u0.k_2.f
            // The key-hash updater runs when m() is true or g() differs from the hash read for
            // this node; otherwise it is skipped.
            if (composer.m() || composer.g() != columnHash) {
                b0.e_2.w(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = u0.k_2.c
            J.d_2.L(setModifier, composer, columnModifier)
            // This box stays open until the G() after the progress group, so the overlay, number,
            // badge row, mark or pill, and track are all its children.
            val thumbnailModifier = androidx.compose.foundation.layout.m_2.c(androidx.compose.foundation.layout.e0_2.b(modifier, 1f), 1.7777778f)
            val boxAlignment = V.b_2.a
            val boxPolicy = androidx.compose.foundation.layout.s_2.e(boxAlignment, false)
            val boxHash = composer.C()
            val boxLocals: Y0_2 = composer.y()
            val boxModifier = V.r_2.c(composer, thumbnailModifier)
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
            J.d_2.L(setMeasurePolicy, composer, boxPolicy)
            J.d_2.L(setLocals, composer, boxLocals)
            if (composer.m() || composer.g() != boxHash) {
                b0.e_2.w(boxHash, composer, boxHash, setKeyHash)
            }
            J.d_2.L(setModifier, composer, boxModifier)
            val boxScope = androidx.compose.foundation.layout.x_2.a
            // When O1.d_2.U returns null for the thumbnail, the placeholder string becomes the
            // image model instead.
            val thumbnailUrl = O1.d_2.U(episode.thumbnail)
            val imageModel = thumbnailUrl ?: placeholder
            val contentScale: s0.X_2 = s0.m_2.a
            // The placeholder image is drawn faded
            val imageAlpha: Float
            if (thumbnailUrl != null) {
                imageAlpha = 1f
            } else {
                imageAlpha = 0.45f
            }
            val fillSize: FillElement = androidx.compose.foundation.layout.e0_2.c
            // The image is emitted first with fillSize, so every later child of the box is emitted
            // after it in the same area.
            S1.r_2.b(imageModel, null, fillSize, contentScale, imageAlpha, composer, 1573296, 3896)
            // The array holds two stops, both filled before F0.G_2.n reads it: position 0.45 with
            // topShadeColor and position 1 with bottomShadeColor.
            val gradientStops = arrayOfNulls<app.ui.icon.B_2>(2)
            val midStop: Float = 0.45f
            val topShade = c0.u_2.f
            val topShadeColor = c0.u_2(topShade)
            gradientStops[0] = app.ui.icon.B_2(midStop, topShadeColor)
            val endStop: Float = 1f
            val bottomShade = c0.p_2.d(3640655872L)
            val bottomShadeColor = c0.u_2(bottomShade)
            gradientStops[1] = app.ui.icon.B_2(endStop, bottomShadeColor)
            // The overlay is a childless node sized by the same fillSize as the image, so it
            // covers exactly the image's area.
            androidx.compose.foundation.layout.s_2.a(androidx.compose.foundation.a_2.a(fillSize, F0.G_2.n(gradientStops)), composer, 6)
            val typographyLocal: V1_2 = L1.T_2.a
            val numberStyle = (composer.K(typographyLocal) as L1.S_2).c
            val numberColor = c0.u_2.c
            val numberAnchor = boxScope.b(V.b_2.g)
            // horizontalPadding (12f) and smallGap (6f) are reused later: 12f pads the info column
            // and 6f spaces the badge row.
            val horizontalPadding = 12f
            val smallGap = 6f
            val numberModifier = androidx.compose.foundation.layout.m_2.l(numberAnchor, horizontalPadding, 0f, 0f, smallGap, 6)
            L1.Q_2.b(episodeNumber, numberModifier, numberColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 384, 0, 65528)
            val badgeAnchor = boxScope.b(V.b_2.c)
            val padding = 8f
            val badgeRowModifier = androidx.compose.foundation.layout.m_2.h(badgeAnchor, padding)
            // The badge row is anchored at V.b_2.c with 8f padding, and smallGap spaces its
            // children.
            val badgeRowPolicy = androidx.compose.foundation.layout.a0_2.b(androidx.compose.foundation.layout.l_2.g(smallGap), V.b_2.j, composer, 6)
            val badgeRowHash = composer.C()
            val badgeRowLocals: Y0_2 = composer.y()
            val badgeRowMaterialized = V.r_2.c(composer, badgeRowModifier)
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
            J.d_2.L(setMeasurePolicy, composer, badgeRowPolicy)
            J.d_2.L(setLocals, composer, badgeRowLocals)
            if (composer.m() || composer.g() != badgeRowHash) {
                b0.e_2.w(badgeRowHash, composer, badgeRowHash, setKeyHash)
            }
            J.d_2.L(setModifier, composer, badgeRowMaterialized)
            val badgeContent: Long
            val badgeContainer: Long
            val badgeLabel: String
            // isFree picks the content colour, container colour and label together. Each branch
            // opens a group with its own key, and both branches close at the single composer.A()
            // after the badge, so exactly one group is emitted either way.
            if (episode.isFree) {
                composer.J(-445096843)
                badgeContent = c0.p_2.d(4279286145L)
                badgeContainer = c0.p_2.d(3422891554L)
                badgeLabel = "رایگان"
            } else {
                composer.J(-445094985)
                badgeContent = AppColors.premium
                badgeContainer = c0.p_2.d(3426362630L)
                badgeLabel = "ویژه"
            }
            EpisodeBadge.render(badgeLabel, badgeContent, badgeContainer, composer, 438)
            // A() closes the isFree group first, then G() closes the badge row node; reversing
            // them breaks the nesting.
            composer.A()
            composer.G()
            val centerVertically = V.b_2.k
            val backgroundShape: F0.G_2 = c0.p_2.a
            val watchProgress = resume
            // A watched episode shows a check mark, otherwise an optional "continue"/"next" pill
            if (watchProgress != null && watchProgress.completed) {
                // Completion takes priority: a completed resume always shows the check mark, and
                // canGoNext is not read on this path.
                composer.J(-908289391)
                // The icon is cached in m4.k_2.b. On first use it is built from the path and
                // stored, and later calls reuse it, so the path code runs only while the field is
                // null.
                var checkIcon = m4.k_2.b
                if (checkIcon == null) {
                    val builder = i0.d_2("Rounded.CheckCircle", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = ui.pathdata.I.a
                    val fillBrush = c0.b0_2(c0.u_2.b)
                    val path = Z0_2(3)
                    path.n(12f, 2f)
                    path.h(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                    path.p(4.48f, 10f, 10f, 10f)
                    path.p(10f, -4.48f, 10f, -10f)
                    path.o(17.52f, 2f, 12f, 2f)
                    path.g()
                    path.n(9.29f, 16.29f)
                    path.l(5.7f, 12.7f)
                    path.i(-0.39f, -0.39f, -0.39f, -1.02f, 0f, -1.41f)
                    path.i(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0f)
                    path.l(10f, 14.17f)
                    path.m(6.88f, -6.88f)
                    path.i(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0f)
                    path.i(0.39f, 0.39f, 0.39f, 1.02f, 0f, 1.41f)
                    path.m(-7.59f, 7.59f)
                    path.i(-0.38f, 0.39f, -1.02f, 0.39f, -1.41f, 0f)
                    path.g()
                    i0.d_2.a(builder, path.e, fillBrush)
                    checkIcon = builder.b()
                    m4.k_2.b = checkIcon
                }
                val watchedTint = AppColors.watched
                // The check mark sits at boxAlignment with 8f padding and 28f size over its own
                // background shape, tinted with AppColors.watched.
                L1.r_2.a(
                    checkIcon,
                    "دیده\u200cشده",
                    androidx.compose.foundation.a_2.b(
                        O1.d_2.s(
                            androidx.compose.foundation.layout.e0_2.f(androidx.compose.foundation.layout.m_2.h(boxScope.b(boxAlignment), padding), 28f),
                            A.f_2.a(),
                        ),
                        c0.p_2.d(3422552064L),
                        backgroundShape,
                    ),
                    watchedTint,
                    composer,
                    3120,
                    0,
                )
                composer.A()
            } else {
                // Reached when resume is null or not completed. When canGoNext is false, an empty
                // group with its own key is opened and closed, so every path still pairs one J
                // with one A.
                if (canGoNext) {
                    composer.J(-907975857)
                    // The pill uses the same anchor and 8f padding as the check mark, and only one
                    // of the two is ever emitted.
                    val pillShape = O1.d_2.s(androidx.compose.foundation.layout.m_2.h(boxScope.b(boxAlignment), padding), A.f_2.a())
                    val pillColors = arrayOfNulls<c0.u_2>(2)
                    val pillStart = AppColors.accent
                    pillColors[0] = c0.u_2(pillStart)
                    val pillEnd = AppColors.accentEnd
                    pillColors[1] = c0.u_2(pillEnd)
                    val pillModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.a_2.a(pillShape, F0.G_2.j(14, pillColors.toList())), 10f, 3)
                    // The pill row spaces its icon and label by 4f and centres them vertically;
                    // both are drawn in the same colour value.
                    val pillPolicy = androidx.compose.foundation.layout.a0_2.b(androidx.compose.foundation.layout.l_2.g(4f), centerVertically, composer, 54)
                    val pillHash = composer.C()
                    val pillLocals: Y0_2 = composer.y()
                    val pillMaterialized = V.r_2.c(composer, pillModifier)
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
                    J.d_2.L(setMeasurePolicy, composer, pillPolicy)
                    J.d_2.L(setLocals, composer, pillLocals)
                    if (composer.m() || composer.g() != pillHash) {
                        b0.e_2.w(pillHash, composer, pillHash, setKeyHash)
                    }
                    J.d_2.L(setModifier, composer, pillMaterialized)
                    L1.r_2.a(O1.d_2.G(), null, androidx.compose.foundation.layout.e0_2.f(modifier, 16f), c0.p_2.d(4279898630L), composer, 3504, 0)
                    val pillLabel: String
                    // Only resume decides the label: an unfinished resume gives the first label,
                    // and no resume gives the second.
                    if (watchProgress != null) {
                        pillLabel = "ادامه"
                    } else {
                        pillLabel = "بعدی"
                    }
                    val pillStyle = (composer.K(typographyLocal) as L1.S_2).o
                    L1.Q_2.b(pillLabel, null, c0.p_2.d(4279898630L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, pillStyle, composer, 384, 0, 65530)
                    // G() closes the pill row before A() closes its group, keeping the nesting
                    // order.
                    composer.G()
                    composer.A()
                } else {
                    composer.J(-907295872)
                    composer.A()
                }
            }
            // This group is always opened, with or without progress, and is closed at the A()
            // after the track.
            composer.J(-1276192761)
            val fraction = progress
            // A null progress skips the track entirely; 0f still draws the empty track with no
            // filled part.
            if (fraction != null) {
                val trackModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.e0_2.c(androidx.compose.foundation.layout.e0_2.b(boxScope.b(V.b_2.h), 1f), 5f),
                    c0.p_2.c(1442840575),
                    backgroundShape,
                )
                // The track is a 5f-high full-width box at V.b_2.h whose only child is the filled
                // part.
                val trackPolicy = androidx.compose.foundation.layout.s_2.e(boxAlignment, false)
                val trackHash = composer.C()
                val trackLocals: Y0_2 = composer.y()
                val trackMaterialized = V.r_2.c(composer, trackModifier)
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
                J.d_2.L(setMeasurePolicy, composer, trackPolicy)
                J.d_2.L(setLocals, composer, trackLocals)
                if (composer.m() || composer.g() != trackHash) {
                    b0.e_2.w(trackHash, composer, trackHash, setKeyHash)
                }
                J.d_2.L(setModifier, composer, trackMaterialized)
                // The fraction goes in unclamped, in the argument slot where the outer column
                // passes 1f.
                val filled: Float = fraction
                val filledModifier =
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.e0_2.b(androidx.compose.foundation.layout.e0_2.b, filled),
                        AppColors.accent,
                        backgroundShape,
                    )
                androidx.compose.foundation.layout.s_2.a(filledModifier, composer, 0)
                composer.G()
            }
            // A() closes the progress group and G() closes the thumbnail box, so the info column
            // below is the box's sibling inside the outer column.
            composer.A()
            composer.G()
            // The info column is full width, padded with 12f, and stacks its children with zero
            // spacing.
            val infoModifier =
                androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.e0_2.b(modifier, 1f), horizontalPadding, 7)
            val infoPolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.l_2.g(0f), startAlignment, composer, 6)
            val infoHash = composer.C()
            val infoLocals: Y0_2 = composer.y()
            val infoMaterialized = V.r_2.c(composer, infoModifier)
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
            J.d_2.L(setMeasurePolicy, composer, infoPolicy)
            J.d_2.L(setLocals, composer, infoLocals)
            if (composer.m() || composer.g() != infoHash) {
                b0.e_2.w(infoHash, composer, infoHash, setKeyHash)
            }
            J.d_2.L(setModifier, composer, infoMaterialized)
            // The title row puts 8f between its children and centres them vertically.
            val titleRowPolicy = androidx.compose.foundation.layout.a0_2.b(androidx.compose.foundation.layout.l_2.g(padding), centerVertically, composer, 54)
            val titleRowHash = composer.C()
            val titleRowLocals: Y0_2 = composer.y()
            val titleRowMaterialized = V.r_2.c(composer, modifier)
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
            J.d_2.L(setMeasurePolicy, composer, titleRowPolicy)
            J.d_2.L(setLocals, composer, titleRowLocals)
            if (composer.m() || composer.g() != titleRowHash) {
                b0.e_2.w(titleRowHash, composer, titleRowHash, setKeyHash)
            }
            J.d_2.L(setModifier, composer, titleRowMaterialized)
            val episodeLabel = "قسمت ".plus(episodeNumber)
            val labelStyle = (composer.K(typographyLocal) as L1.S_2).i
            val labelColor = AppColors.textPrimary
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // The label is the title row's only child with LayoutWeightElement, at weight 1 with
            // fill false, so the duration row keeps its own width beside it.
            L1.Q_2.b(episodeLabel,
                LayoutWeightElement(1.0f, false),
                labelColor,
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
                labelStyle,
                composer,
                384,
                3072,
                57336)
            // Null, zero and negative durations all become null, so no duration row is drawn for
            // them; the group at -445031595 is still opened and closed either way.
            var duration: Number? = episode.duration
            if (duration == null || duration.toInt() <= 0) {
                duration = null
            }
            composer.J(-445031595)
            if (duration != null) {
                // toInt truncates fractional values, so 12.9 becomes 12 minutes before any
                // conversion.
                var minutes = duration.toInt()
                val durationRowPolicy = androidx.compose.foundation.layout.a0_2.b(androidx.compose.foundation.layout.l_2.g(3f), centerVertically, composer, 54)
                val durationRowHash = composer.C()
                val durationRowLocals: Y0_2 = composer.y()
                val durationRowMaterialized = V.r_2.c(composer, modifier)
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
                J.d_2.L(setMeasurePolicy, composer, durationRowPolicy)
                J.d_2.L(setLocals, composer, durationRowLocals)
                if (composer.m() || composer.g() != durationRowHash) {
                    b0.e_2.w(durationRowHash, composer, durationRowHash, setKeyHash)
                }
                J.d_2.L(setModifier, composer, durationRowMaterialized)
                // The schedule icon is cached in a.a_2.h the same way as the check mark: it is
                // built once while the field is null and reused afterwards.
                var scheduleIcon = a.a_2.h
                if (scheduleIcon == null) {
                    val builder = i0.d_2("Rounded.Schedule", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                    val fillType = ui.pathdata.I.a
                    val fillBrush = c0.b0_2(c0.u_2.b)
                    val path = Z0_2(3)
                    path.n(11.99f, 2f)
                    path.h(6.47f, 2f, 2f, 6.48f, 2f, 12f)
                    path.p(4.47f, 10f, 9.99f, 10f)
                    path.h(17.52f, 22f, 22f, 17.52f, 22f, 12f)
                    path.o(17.52f, 2f, 11.99f, 2f)
                    path.g()
                    path.n(12f, 20f)
                    path.i(-4.42f, 0f, -8f, -3.58f, -8f, -8f)
                    path.p(3.58f, -8f, 8f, -8f)
                    path.p(8f, 3.58f, 8f, 8f)
                    path.p(-3.58f, 8f, -8f, 8f)
                    path.g()
                    path.n(11.78f, 7f)
                    path.k(-0.06f)
                    path.i(-0.4f, 0f, -0.72f, 0.32f, -0.72f, 0.72f)
                    path.t(4.72f)
                    path.i(0f, 0.35f, 0.18f, 0.68f, 0.49f, 0.86f)
                    path.m(4.15f, 2.49f)
                    path.i(0.34f, 0.2f, 0.78f, 0.1f, 0.98f, -0.24f)
                    path.i(0.21f, -0.34f, 0.1f, -0.79f, -0.25f, -0.99f)
                    path.m(-3.87f, -2.3f)
                    path.l(12.5f, 7.72f)
                    path.i(0f, -0.4f, -0.32f, -0.72f, -0.72f, -0.72f)
                    path.g()
                    i0.d_2.a(builder, path.e, fillBrush)
                    scheduleIcon = builder.b()
                    a.a_2.h = scheduleIcon
                }
                val iconModifier = androidx.compose.foundation.layout.e0_2.f(modifier, 14f)
                val durationColor = AppColors.textMuted
                L1.r_2.a(scheduleIcon, null, iconModifier, durationColor, composer, 3504, 0)
                // Values above 300 are taken as seconds and rounded to whole minutes
                if (minutes > 300) {
                    // Adding 30 before the integer division rounds to the nearest minute, half up:
                    // 5400 gives 90, 5429 gives 90 and 5430 gives 91. A value of 300 or less is
                    // shown unchanged, so 300 stays 300.
                    minutes += 30
                    minutes /= 60
                }
                // Digits.format receives the minute count as a string, and the unit suffix is
                // appended to its result.
                L1.Q_2.b(Digits.format(minutes.toString()).plus(" دقیقه"), null, durationColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, (composer.K(typographyLocal) as L1.S_2).o, composer, 384, 3072, 57338)
                composer.G()
            }
            composer.A()
            // This G() closes the title row, after the duration group's A().
            composer.G()
            val title = episode.title
            var subtitle: String? = null
            // Titles that only repeat the episode number are not shown
            if (title != null && !title.isBlank()) {
                // The pattern is compiled on every call and matched case-insensitively. It allows
                // an optional dot and spaces between the prefix and the number, so "Episode 5" and
                // "ep.12" are hidden but "Episode 5: Pilot" is kept. Here \\d matches only ASCII
                // 0-9, because UNICODE_CHARACTER_CLASS is not set.
                val numberedTitle = Pattern.compile("^(قسمت|episode|ep)\\.?\\s*\\d+$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
                val trimmed = title.trim()
                if (!numberedTitle.matcher(trimmed).matches()) {
                    // The untrimmed title is kept; the trimmed copy is used only for the match.
                    subtitle = title
                }
            }
            // A single space stands in when there is no subtitle, so this text line is always
            // emitted.
            val subtitleText = subtitle ?: " "
            val subtitleStyle = (composer.K(typographyLocal) as L1.S_2).l
            L1.Q_2.b(subtitleText,
                null,
                AppColors.textSecondary,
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
                subtitleStyle,
                composer,
                384,
                3120,
                55290)
            // These two G() calls close the info column and then the outer column, matching the
            // first node opened in this method.
            composer.G()
            composer.G()
        } else {
            // On a skipped call only composer.w() runs and nothing is emitted.
            composer.w()
        }
        return o3.d0_2.a
    }
}
