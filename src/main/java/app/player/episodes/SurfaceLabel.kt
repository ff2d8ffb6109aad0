/*
 * Emits one layout node whose measure policy centers its child, and places either an icon or a
 * text label inside it. A non-null icon always wins, drawn with a size modifier of 26, and label
 * and emphasized are then ignored. Otherwise label is drawn as text, using an empty string when it
 * is null, with labelMedium typography when emphasized and headlineSmall when not. The scope
 * receiver is never read, and the node's modifier comes from e0_2.c rather than from modifier.
 */
package app.player.episodes

import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.w_2
import helpers.HashCombiner
import material.IconComposables
import material.TextComposables
import material.TypeScale
import material.TypographyLocals
import node.UiNodeOps
import runtime.Composer
import runtime.TextUtils
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import vector.VectorIcon

class SurfaceLabel(
    val icon: VectorIcon?,
    val label: String?,
    val emphasized: Boolean,
) : (w_2, Composer, Int) -> Unit {
    override fun invoke(
        scope: w_2,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the changed bits masked by 0x11 equal exactly 16 and the
        // composer allows skipping; any other combination emits the node again.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier
            val boxMeasurePolicy = s_2.e(Alignments.center, false)
            val density = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, e0_2.c)
            val constructor = UiNodeOps.constructor
            // Node emission must follow this order: startReusableNode, then create on insert or
            // reuse, then set measure policy, locals, key hash and modifier. endNode at the bottom
            // must close it on every branch.
            if (composer.applier == null) {
                TextUtils.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            TextUtils.setNodeValue(UiNodeOps.setMeasurePolicy, composer, boxMeasurePolicy)
            TextUtils.setNodeValue(UiNodeOps.setCompositionLocalMap, composer, localMap)
            val f = UiNodeOps.setCompositeKeyHash
            // The key hash is applied on first insertion, or when the remembered slot differs from
            // the current compound hash, so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != density) {
                HashCombiner.applyKeyHash(density, composer, density, f)
            }
            TextUtils.setNodeValue(UiNodeOps.setModifier, composer, materialized)
            val icon = this.icon
            if (icon != null) {
                // Icon and text branches use different group keys, so switching icon between null
                // and non-null replaces the child instead of mixing their slots.
                composer.startReplaceGroup(-1403061921)
                IconComposables.Icon(icon, null, e0_2.f(modifier, 26f), 0L, composer, 432, 8)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1403060045)
                val strResult = label ?: ""
                val textStyle =
                    if (emphasized) {
                        // Each style branch opens exactly one group, and the single
                        // endReplaceGroup after the if closes whichever one was opened.
                        composer.startReplaceGroup(-1403058044)
                        (composer.consume(TypographyLocals.LocalTypography) as TypeScale).labelMedium
                    } else {
                        composer.startReplaceGroup(-1403056698)
                        (composer.consume(TypographyLocals.LocalTypography) as TypeScale).headlineSmall
                    }

                composer.endReplaceGroup()
                TextComposables.Text(strResult, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,  textStyle, composer, 0, 0, 65534)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
    }
}
