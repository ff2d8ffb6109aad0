/*
 * Lays out a 112dp-wide column with 12dp by 7dp padding that holds the range label and, for a
 * non-negative position, a 4dp track whose inner box widens with that position. The layout nodes
 * are emitted directly on the Composer. Each node is created on the first composition and reused
 * afterwards, with its measure policy, composition locals, key hash and modifier pushed through
 * Updater. A negative position hides the track, zero shows an empty track, and a positive value
 * fills part or all of it.
 */
package app.player.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import anime.model.EpisodeRange
import app.theme.AppColors

/** Surface content: the range label with a progress track below it that fills with the watch position. */
class ProgressHeader(val range: EpisodeRange, val position: Int) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(p0: BoxScope, p1: Composer, p2: Int) {
        val `$composer` = p1
        val `$dirty` = p2
        // The body is skipped only when the flags masked with 0x11 equal 16 and the composer is in
        // a skipping pass. Range and position are vals, so what is drawn changes only with a new
        // instance.
        if ((`$dirty` and 0x11) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            val padding = Modifier.width(112.dp).padding(horizontal = 12.dp, vertical = 7.dp)
            val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(5.dp), Alignment.CenterHorizontally, `$composer`, 54)
            val compositeKeyHash = `$composer`.compoundKeyHash
            val localMap = `$composer`.currentCompositionLocalMap
            val materializedModifier = materializeModifier(`$composer`, padding)
            val constructor = ComposeUiNode.Constructor
            // Without an applier no layout node can be built, so this fails through invalidApplier
            // before any node is started.
            if (`$composer`.applier == null) {
                invalidApplier()
            }
            // Emits the column node by hand, as the inlined Column does
            `$composer`.startReusableNode()
            // On the first composition a new node is created. On later passes the node already in
            // this slot is reused and only the Updater calls below touch it.
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(`$composer`).set(measurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(`$composer`).set(localMap, setCompositionLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is kept as a remembered value, so it is written to the node only on
            // insertion or when it differs from the last one applied.
            if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
                `$composer`.updateRememberedValue(compositeKeyHash)
                `$composer`.apply(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(`$composer`).set(materializedModifier, setModifier)
            val range = this.range
            L1.Q_2.b(range.label(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, (`$composer`.consume(L1.T_2.a) as L1.S_2).n, `$composer`, 0, 3072, 57342)
            // The track has its own replaceable group, so switching between a negative and a
            // non-negative position adds or removes the whole track without shifting the label's
            // slots.
            `$composer`.startReplaceableGroup(-1761465393)
            val position = this.position
            if (position >= 0) {
                val track = O1.d_2.s(Modifier.fillMaxWidth(1.0f).height(4.dp), A.f_2.a())
                val trackColor = Color(872415231)
                val shape = RectangleShape
                val modifier = track.background(trackColor, shape)
                val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = `$composer`.compoundKeyHash
                val boxLocalMap = `$composer`.currentCompositionLocalMap
                val materializedBoxModifier = materializeModifier(`$composer`, modifier)
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(constructor)
                } else {
                    `$composer`.useNode()
                }
                Updater<ComposeUiNode>(`$composer`).set(boxMeasurePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(`$composer`).set(boxLocalMap, setCompositionLocalMap)
                if (`$composer`.inserting || `$composer`.rememberedValue() != boxKeyHash) {
                    `$composer`.updateRememberedValue(boxKeyHash)
                    `$composer`.apply(boxKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(`$composer`).set(materializedBoxModifier, setModifier)
                `$composer`.startReplaceableGroup(1593988114)
                // The span is last minus first. For example, first 1, last 13 and position 3 give
                // 3/12 = 0.25 of the width in the surface color, while position 12 or more reaches
                // 1.0 and uses the primary color. The 0.05 floor keeps a small position visible as
                // a sliver. A zero span makes the float division infinite, and the clamp turns
                // that into a full bar.
                if (position > 0) {
                    val last = range.last
                    val first = range.first
                    val progress = (position.toFloat() / (last - first)).coerceIn(0.05f, 1.0f)
                    Box(
                        Modifier.fillMaxHeight().fillMaxWidth(progress).background(
                            if (position >= last - first) AppColors.primary else AppColors.surface,
                            shape
                        ),
                        `$composer`,
                        0
                    )
                }
                `$composer`.endReplaceableGroup()
                // This closes the track box, and the final endNode closes the column, so each must
                // stay paired with its startReusableNode.
                `$composer`.endNode()
            }
            `$composer`.endReplaceableGroup()
            `$composer`.endNode()
        }
    }
}
