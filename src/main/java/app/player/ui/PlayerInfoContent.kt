/*
 * Emits a horizontal row through the composer's low-level node calls: the formatted duration, then
 * a progress track, then the formatted current position. Each layout node goes through the same
 * steps: read the key hash and locals, materialize the modifier, start a reusable node, create or
 * reuse it, then set the measure policy, locals, key hash and modifier. The track box opens inside
 * the row and is closed by endNode before the position text, and the second endNode closes the
 * row. The two endNode calls must stay paired with the two startReusableNode calls.
 */
package app.player.ui

import runtime.ComposerSupport
import runtime.Interactions
import runtime.PendingSyncJob
import material.TextComposable
import material.Typography
import material.TypographyLocal
import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.e0_2
import brush.Brushes
import clipping.ClipModifiers
import composite.HashCombiner
import graphics.ColorPacker
import graphics.ColorUnpacker
import node.NodeOps
import shape.Shapes
import theme.AppColors
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import util.QualityParser

/**
 * durationMs is shown as text on the left, padding sets the fill of the track, and positionState
 * supplies the position shown on the right.
 */
class PlayerInfoContent(
    val durationMs: Long,
    val padding: Float,
    val positionState: Interactions
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as PendingSyncJob
        // When the low two bits of p2 equal 2 and the composer reports it is skipping, the whole
        // group is skipped and no nodes are emitted.
        if ((((p2 as Number).toInt() and 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Row: time text followed by the progress track
            val rowAlignment = Alignments.centerVertically
            val arrangement = androidx.compose.foundation.layout.l_2.g(14)
            val modifier = EmptyModifier.instance
            val rowPolicy = a0_2.b(arrangement, rowAlignment, composer, 54)
            val rowKeyHash = composer.getCompoundKeyHash()
            val rowLocals = composer.getCurrentLocals()
            val rowModifier = ModifierMaterializer.materialize(composer, modifier)
            val factory = NodeOps.factory
            // A missing applier is reported through invalidApplier and then ends in a
            // NullPointerException, so no node is created.
            if (composer.getApplier() == null) {
                ComposerSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposerSupport.set(setMeasurePolicy, composer, rowPolicy)
            val setLocals = NodeOps.setLocals
            ComposerSupport.set(setLocals, composer, rowLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids rewriting it on every recomposition.
            if (composer.getInserting() || composer.rememberedValue() != rowKeyHash) {
                HashCombiner.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            ComposerSupport.set(setModifier, composer, rowModifier)
            // The first text is the total duration, formatted by QualityParser.formatTime in the
            // labelStyle of the current Typography.
            val durationText = QualityParser.formatTime(durationMs)
            val typographyLocal = TypographyLocal.local
            val durationStyle = (composer.consume(typographyLocal) as Typography).labelStyle
            TextComposable.text(durationText, null, ColorUnpacker.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, durationStyle, composer, 384, 0, 65530)

            // Track box with the filled part drawn as a gradient
            val mod19 = androidx.compose.foundation.a_2.b(
                ClipModifiers.clip(e0_2.c(c0_2.a(), 8), Shapes.rounded()),
                ColorPacker.pack(0x44FFFFFF),
                ColorPacker.rectangleShape
            )
            val align3 = androidx.compose.foundation.layout.s_2.e(Alignments.topStart, false)
            val boxKeyHash = composer.getCompoundKeyHash()
            val boxLocals = composer.getCurrentLocals()
            val c1 = ModifierMaterializer.materialize(composer, mod19)
            if (composer.getApplier() == null) {
                ComposerSupport.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The box uses the same node factory and setters as the row, with align3 as its
            // measure policy.
            ComposerSupport.set(setMeasurePolicy, composer, align3)
            ComposerSupport.set(setLocals, composer, boxLocals)
            if (composer.getInserting() || composer.rememberedValue() != boxKeyHash) {
                HashCombiner.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            ComposerSupport.set(setModifier, composer, c1)
            // padding is passed on unchanged as fraction to build the filled child's modifier, so
            // the fill follows the value given to this object.
            val fraction = padding
            val rowPadding = e0_2.b(e0_2.b, fraction)
            // The filled child paints a gradient from AppColors.progressStart to
            // AppColors.progressEnd.
            val mod20 = androidx.compose.foundation.a_2.a(
                rowPadding,
                Brushes.gradient(14, listOf(
                    ColorUnpacker(
                        AppColors.progressStart
                    ),
                    ColorUnpacker(
                        AppColors.progressEnd
                    )
                ))
            )
            androidx.compose.foundation.layout.s_2.a(mod20, composer, 0)
            // Closes the track box; the row stays open for the position text.
            composer.endNode()
            // positionState is read each time this lambda composes, so the text shows the value
            // current at that moment.
            val positionText = QualityParser.formatTime(positionState.getLong())
            val positionStyle = (composer.consume(typographyLocal) as Typography).labelStyle
            TextComposable.text(positionText, null, AppColors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, positionStyle, composer, 384, 0, 65530)
            // Closes the row opened at the start.
            composer.endNode()
        }
        // Unit is returned on both the skip path and the emit path.
        return Unit
    }
}
