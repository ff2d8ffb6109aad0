/*
 * Renders the content for one JumpResult key and picks one of three layouts by its type. JumpFound
 * passes model, the key and title to EpisodeComposables.EpisodeCard. JumpNotFound draws a rounded,
 * bordered row with an error icon and two lines of text describing the missing number and its
 * range. JumpIdle draws a rounded box with a fixed hint text. Any other key throws
 * UnknownEnumException. Every branch opens its own replace group with a distinct key, so the
 * composer keeps the slots of each layout apart when the key changes. The AnimatedContentScope
 * receiver is never read.
 */
package app.player.episodes

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.s_2
import animation.AnimatedContentScope
import border.BorderHelper
import digits.DigitConstants
import draw.ClipHelper
import errors.UnknownEnumException
import format.NumberFormats
import graphics.ColorPacker
import graphics.ColorUnpacker
import graphics.SolidBrush
import helpers.HashCombiner
import jump.JumpFound
import jump.JumpIdle
import jump.JumpNotFound
import jump.JumpResult
import material.IconComposables
import material.TextComposables
import material.TypeScale
import material.TypographyLocals
import node.UiNodeOps
import runtime.Composer
import runtime.TextUtils
import runtime.VectorPathBuilder
import shape.RoundedShapes
import strings.ColorFormatter
import textstyle.TextAlignment
import theme.AppColors
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import vector.VectorDefaults
import vector.VectorIconBuilder

class SegmentContent(
    val model: EpisodeListState,
    val title: String?,
) : (AnimatedContentScope, JumpResult, Composer, Int) -> Unit {
    override fun invoke(segment: AnimatedContentScope, key: JumpResult, composer: Composer, changed: Int) {
        if (key is JumpFound) {
            composer.startReplaceGroup(856047107)
            val title2 = title
            val episode2 = key
            EpisodeComposables.EpisodeCard(model, episode2, title2, composer, 0)
            composer.endReplaceGroup()
        } else {
            // The rectangle shape and the e0_2.c base modifier are shared by the not-found and
            // idle branches.
            val rectShape = ColorPacker.rectangleShape
            val fillMaxSize = e0_2.c
            if (key is JumpNotFound) {
                composer.startReplaceGroup(767755898)
                val modifier = EmptyModifier
                // The chain is built from the inside out. It clips e0_2.c to a 16 rounded shape,
                // then applies a_2.b with a color from a fixed ARGB int and the rectangle shape. A
                // border of width 1 follows, with a second ARGB color and the same 16 rounding,
                // and m_2.j with 18, 0 and 2 is applied last.
                val paddingModifier = androidx.compose.foundation.layout.m_2.j(
                    BorderHelper.border(
                        androidx.compose.foundation.a_2.b(ClipHelper.clip(fillMaxSize, RoundedShapes.rounded(16f)), ColorPacker.fromArgb(653214788), rectShape),
                        1f, ColorPacker.fromArgb(1726956612), RoundedShapes.rounded(16f)),
                    18f, 0f, 2)
                // The row policy comes from a0_2.b with 12 spacing and vertical centering; the
                // icon and the text column sit side by side inside it.
                val row = androidx.compose.foundation.layout.a0_2.b(androidx.compose.foundation.layout.l_2.g(12f), Alignments.centerVertically, composer, 54)
                val density = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, paddingModifier)
                val constructor = UiNodeOps.constructor
                if (composer.applier == null) {
                    TextUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                TextUtils.setNodeValue(UiNodeOps.setMeasurePolicy, composer, row)
                TextUtils.setNodeValue(UiNodeOps.setCompositionLocalMap, composer, localMap)
                val f = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != density) {
                    HashCombiner.applyKeyHash(density, composer, density, f)
                }
                TextUtils.setNodeValue(UiNodeOps.setModifier, composer, materialized)
                // The error icon is built once and cached
                var icon2 = android.support.v4.media.session.h_2.c_3
                if (icon2 == null) {
                    // The path coordinates are on a 24 by 24 viewport.
                    val builder = VectorIconBuilder("Rounded.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidBrush(ColorUnpacker.black)
                    val path = VectorPathBuilder(3)
                    // Four closed subpaths follow, each starting with moveTo, and all of them are
                    // added as one path with a black fill.
                    path.moveTo(12.0f, 7.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                    path.verticalLineToRelative(4.0f)
                    path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                    path.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
                    path.lineTo(11.0f, 8.0f)
                    path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                    path.close()
                    path.moveTo(11.99f, 2.0f)
                    path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                    path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                    path.close()
                    path.moveTo(12.0f, 20.0f)
                    path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                    path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                    path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                    path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                    path.close()
                    path.moveTo(13.0f, 17.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    icon2 = builder.build().also { android.support.v4.media.session.h_2.c_3 = it }
                }
                // The cached vector is drawn with a size modifier of 30 and tinted with
                // AppColors.errorIcon, not with the black fill it was built with.
                IconComposables.Icon(icon2, null, e0_2.f(modifier, 30f), AppColors.errorIcon, composer, 3504, 0)
                // An inner node from A_2.a with 2 spacing and start alignment stacks the two text
                // lines.
                val column = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.l_2.g(2f), Alignments.start, composer, 6)
                val density2 = composer.compoundKeyHash
                val localMap2 = composer.currentCompositionLocalMap
                val materialized2 = ModifierMaterializer.materialize(composer, modifier)
                if (composer.applier == null) {
                    TextUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    // The inner node reuses the outer node's constructor and key-hash setter,
                    // since both are the same UiNodeOps values.
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                TextUtils.setNodeValue(UiNodeOps.setMeasurePolicy, composer, column)
                TextUtils.setNodeValue(UiNodeOps.setCompositionLocalMap, composer, localMap2)
                if (composer.inserting || composer.rememberedValue() != density2) {
                    HashCombiner.applyKeyHash(density2, composer, density2, f)
                }
                TextUtils.setNodeValue(UiNodeOps.setModifier, composer, materialized2)
                val notFound = key
                val typography = TypographyLocals.LocalTypography
                val titleStyle = (composer.consume(typography) as TypeScale).titleSmall
                // The title joins a fixed prefix, the requested number with localized digits, and
                // a fixed suffix through ColorFormatter.concat.
                TextComposables.Text(ColorFormatter.concat("\u0642\u0633\u0645\u062a ", DigitConstants.localizeDigits(notFound.number.toString()), " \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"), null, AppColors.errorTitle, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, titleStyle, composer, 384, 3072, 57338)
                val mode = notFound.reason
                // The second line depends on the reason ordinal. 0 shows first, 1 shows last, and
                // 2 shows both neighbors joined by a fixed word. With neighbors 4 and 7, for
                // example, it shows the prefix, formatted 4, the joiner, then formatted 7. Ordinal
                // 2 asserts both neighbors non-null with !!, so a missing neighbor throws.
                val rangeText = when (mode.ordinal) {
                    0 -> "\u0627\u0648\u0644\u06cc\u0646 \u0642\u0633\u0645\u062a " + NumberFormats.formatEpisodeNumber(notFound.first)
                    1 -> "\u0622\u062e\u0631\u06cc\u0646 \u0642\u0633\u0645\u062a " + NumberFormats.formatEpisodeNumber(notFound.last)
                    2 -> "\u0646\u0632\u062f\u06cc\u06a9\u200c\u062a\u0631\u06cc\u0646: \u0642\u0633\u0645\u062a " + NumberFormats.formatEpisodeNumber(notFound.lowerNeighbor!!) + " \u0648 " + NumberFormats.formatEpisodeNumber(notFound.upperNeighbor!!)
                    else -> throw UnknownEnumException(0)
                }
                val rangeStyle = (composer.consume(typography) as TypeScale).bodyMedium
                TextComposables.Text(rangeText, null, AppColors.errorSubtitle, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, rangeStyle, composer, 384, 3072, 57338)
                // The first endNode closes the text column and the second closes the bordered row.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // A key that is neither found, not-found nor idle opens and closes an empty group
                // before throwing, so the group stack stays balanced.
                if (key != JumpIdle) {
                    composer.startReplaceGroup(856046819)
                    composer.endReplaceGroup()
                    throw UnknownEnumException(0)
                }
                composer.startReplaceGroup(856077805)
                // The hint box clips e0_2.c to a 16 rounded shape and fills it with
                // AppColors.hintBackground through a_2.b.
                val paddingModifier = androidx.compose.foundation.a_2.b(ClipHelper.clip(fillMaxSize, RoundedShapes.rounded(16f)), AppColors.hintBackground, rectShape)
                // The box policy centers the single hint text inside the rounded area.
                val boxMeasurePolicy = s_2.e(Alignments.center, false)
                val density3 = composer.compoundKeyHash
                val localMap3 = composer.currentCompositionLocalMap
                val materialized3 = ModifierMaterializer.materialize(composer, paddingModifier)
                val constructor2 = UiNodeOps.constructor
                if (composer.applier == null) {
                    TextUtils.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor2)
                } else {
                    composer.useNode()
                }
                TextUtils.setNodeValue(UiNodeOps.setMeasurePolicy, composer, boxMeasurePolicy)
                TextUtils.setNodeValue(UiNodeOps.setCompositionLocalMap, composer, localMap3)
                val f3 = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != density3) {
                    HashCombiner.applyKeyHash(density3, composer, density3, f3)
                }
                TextUtils.setNodeValue(UiNodeOps.setModifier, composer, materialized3)
                val hintStyle = (composer.consume(TypographyLocals.LocalTypography) as TypeScale).bodyMedium
                // The hint is a fixed string in AppColors.hintText with bodyMedium, passed
                // TextAlignment(3).
                TextComposables.Text("\u0634\u0645\u0627\u0631\u0647 \u0631\u0627 \u0628\u0627 \u062f\u06a9\u0645\u0647\u200c\u0647\u0627\u06cc \u0635\u0641\u062d\u0647 \u06cc\u0627 \u06a9\u0644\u06cc\u062f\u0647\u0627\u06cc \u0639\u062f\u062f\u06cc \u0631\u06cc\u0645\u0648\u062a \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", null, AppColors.hintText, 0L, null, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, hintStyle, composer, 390, 0, 65018)
                // Closes the hint box node before its group, matching the order in which they were
                // opened.
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
    }
}
