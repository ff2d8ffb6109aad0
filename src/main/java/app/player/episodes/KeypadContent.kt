/*
 * Builds a numeric keypad inside an outer node whose modifier comes from e0_2.i with 216 and whose
 * policy comes from A_2.a with 8 spacing and horizontal centering. Three inner nodes hold digit
 * buttons 1 to 9, three per node, and a fourth holds three control buttons. The controls are a
 * text button that clears the digits (EpisodeWriterAction variant 0), a button running
 * EpisodeWriterAction, and an icon button bound to controller.deleteLastChar. Every click callback is stored in a remembered slot
 * and rebuilt only when controller, or the digit, changes, so recomposition hands the same
 * callback objects to ActionButton. The backspace vector is built on first use and kept in a
 * static field, so later compositions reuse it.
 */
package app.player.episodes

import androidx.compose.foundation.layout.e0_2
import app.config.DigitConstants
import androidx.compose.ui.focus.FocusRequester
import graphics.ColorUnpacker
import graphics.SolidBrush
import helpers.HashCombiner
import kotlin.reflect.KFunction
import node.UiNodeOps
import runtime.Composer
import runtime.Sentinels
import runtime.TextUtils
import runtime.VectorPathBuilder
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import vector.VectorDefaults
import vector.VectorIconBuilder

class KeypadContent(
    val controller: PlayerViewModel,
    val focusRequester: FocusRequester,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer,  changed: Int) {
        // The body runs unless the low two changed bits equal 2 while the composer is skipping;
        // that single case jumps to the group end in the else branch.
        if (changed and 3 != 2 || !composer.skipping) {
            val modifier = EmptyModifier
            val width = e0_2.i(modifier, 216f)
            val row = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.l_2.g(8f), Alignments.centerHorizontally, composer, 54)
            val density = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, width)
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
            composer.startReplaceGroup(-85002312)
            val rowAlignment = Alignments.top
            // Sentinels.empty is compared by identity with each remembered slot, to detect a slot
            // that has never been written.
            val actions = Sentinels.empty
            val controller = this.controller
            // Three rows of digits 1..9
            for (row2 in 0..2) {
                val column = androidx.compose.foundation.layout.a0_2.b(androidx.compose.foundation.layout.l_2.g(8f), rowAlignment, composer, 6)
                val density2 = composer.compoundKeyHash
                val localMap2 = composer.currentCompositionLocalMap
                val materialized2 = ModifierMaterializer.materialize(composer, modifier)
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
                TextUtils.setNodeValue(UiNodeOps.setMeasurePolicy, composer, column)
                TextUtils.setNodeValue(UiNodeOps.setCompositionLocalMap, composer, localMap2)
                val f2 = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != density2) {
                    HashCombiner.applyKeyHash(density2, composer, density2, f2)
                }
                TextUtils.setNodeValue(UiNodeOps.setModifier, composer, materialized2)
                composer.startReplaceGroup(-942840064)
                for (col in 0..2) {
                    // Digits run row by row: row2 = 1 and col = 2 give 1*3 + 2 + 1 = 6, so the
                    // rows hold 1 to 3, 4 to 6 and 7 to 9.
                    val digit = row2 * 3 + col + 1
                    // Only the button text is localized; the action receives the plain Int digit.
                    val label = DigitConstants.format(digit.toString())
                    composer.startReplaceGroup(-942835666)
                    // The non-short-circuit or calls both changedInstance and changed on every
                    // pass, so the composer sees the same sequence of slot checks each time.
                    val invalidate = composer.changedInstance(controller) or composer.changed(digit)
                    var next = composer.rememberedValue()
                    // A new EpisodeCharAction is stored when controller or digit changed, or when
                    // the slot still holds the sentinel; otherwise the stored one is reused.
                    if (invalidate || next === actions) {
                        next = EpisodeCharAction(controller, digit, 2)
                        composer.updateRememberedValue(next)
                    }
                    val onClick = next as () -> Unit
                    composer.endReplaceGroup()
                    // Only the button for digit 5 carries the focus requester through a_2.b, so a
                    // focus request on focusRequester lands on that button alone.
                    ActionButton(label, onClick, if (digit == 5) androidx.compose.ui.focus.a_2.b(modifier, focusRequester) else modifier, null, false)
                }
                composer.endReplaceGroup()
                // Closes the current row node before the next row opens its own.
                composer.endNode()
            }
            // Closes the group that wraps all three digit rows, before the fourth row node is
            // emitted.
            composer.endReplaceGroup()
            val column2 = androidx.compose.foundation.layout.a0_2.b(androidx.compose.foundation.layout.l_2.g(8f), rowAlignment, composer, 6)
            val density3 = composer.compoundKeyHash
            val localMap3 = composer.currentCompositionLocalMap
            val materialized3 = ModifierMaterializer.materialize(composer, modifier)
            val constructor3 = UiNodeOps.constructor
            if (composer.applier == null) {
                TextUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            TextUtils.setNodeValue(UiNodeOps.setMeasurePolicy, composer, column2)
            TextUtils.setNodeValue(UiNodeOps.setCompositionLocalMap, composer, localMap3)
            val f3 = UiNodeOps.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != density3) {
                HashCombiner.applyKeyHash(density3, composer, density3, f3)
            }
            TextUtils.setNodeValue(UiNodeOps.setModifier, composer, materialized3)
            composer.startReplaceGroup(-942827294)
            val invalidate2 = composer.changedInstance(controller)
            var next2 = composer.rememberedValue()
            if (invalidate2 || next2 === actions) {
                // The remembered value is EpisodeWriterAction variant 0, setInputDigits(""), which
                // empties the typed digits and keeps the panel open.
                next2 = EpisodeWriterAction(controller, 0)
                composer.updateRememberedValue(next2)
            }
            val action = next2
            composer.endReplaceGroup()
            // This button shows a fixed text label and passes true where the digit buttons pass
            // false.
            ActionButton("\u067e\u0627\u06a9", action as () -> Unit, selected = true)
            composer.startReplaceGroup(-942825238)
            val invalidate4 = composer.changedInstance(controller)
            var next4 = composer.rememberedValue()
            if (invalidate4 || next4 === actions) {
                // Rebuilt only when controller changes; digit is not involved here.
                next4 = EpisodeWriterAction(controller, 2)
                composer.updateRememberedValue(next4)
            }
            val onClick3 = next4 as () -> Unit

            composer.endReplaceGroup()
            ActionButton("\u06f0", onClick3)
            composer.startReplaceGroup(-942823354)
            val invalidate5 = composer.changedInstance(controller)
            var next5 = composer.rememberedValue()
            if (invalidate5 || next5 === actions) {
                next5 = controller::deleteLastChar
                composer.updateRememberedValue(next5)
            }
            val backspaceAction = next5 as KFunction<*>
            composer.endReplaceGroup()
            val onClick4 = backspaceAction as () -> Unit
            // The backspace icon is built once and cached
            val icon =
                android.support.v4.media.session.h_2.b ?: run {
                    // The path coordinates below are on a 24 by 24 viewport, matching the 24 by 24
                    // size.
                    val builder = VectorIconBuilder("Rounded.Backspace", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.defaultFillType
                    val fill = SolidBrush(ColorUnpacker.black)
                    val path = VectorPathBuilder(3)
                    path.moveTo(22.0f, 3.0f)
                    path.lineTo(7.0f, 3.0f)
                    path.curveToRelative(-0.69f, 0.0f, -1.23f, 0.35f, -1.59f, 0.88f)
                    path.lineTo(0.37f, 11.45f)
                    path.curveToRelative(-0.22f, 0.34f, -0.22f, 0.77f, 0.0f, 1.11f)
                    path.lineToRelative(5.04f, 7.56f)
                    path.curveToRelative(0.36f, 0.52f, 0.9f, 0.88f, 1.59f, 0.88f)
                    path.horizontalLineToRelative(15.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(24.0f, 5.0f)
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    // The first subpath closes the outer outline; the second, starting at 18.3,
                    // 16.3, traces a separate closed shape inside it.
                    path.close()
                    path.moveTo(18.3f, 16.3f)
                    path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                    path.lineTo(14.0f, 13.41f)
                    path.lineToRelative(-2.89f, 2.89f)
                    path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                    path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                    path.lineTo(12.59f, 12.0f)
                    path.lineTo(9.7f, 9.11f)
                    path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                    path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                    path.lineTo(14.0f, 10.59f)
                    path.lineToRelative(2.89f, -2.89f)
                    path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                    path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                    path.lineTo(15.41f, 12.0f)
                    path.lineToRelative(2.89f, 2.89f)
                    path.curveToRelative(0.38f, 0.38f, 0.38f, 1.02f, 0.0f, 1.41f)
                    path.close()
                    // Both subpaths share one path and one solid black fill, added as a single
                    // path to the builder.
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    builder.build().also { android.support.v4.media.session.h_2.b = it }
                }
            // The backspace button is given the icon and no text, the reverse of the other
            // buttons.
            ActionButton(null, onClick4, icon = icon)
            // The first endNode closes the fourth row node and the second closes the outer keypad
            // node, matching the two nodes still open.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
