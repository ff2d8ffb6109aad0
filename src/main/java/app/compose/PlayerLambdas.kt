/*
 * A single function object that acts as one of several small lambdas, chosen by kind. It paints a
 * layered background, configures a Json builder, or picks display fields from subtitle and
 * embedded-track entries. Any other kind wraps a String in LabelText.
 */
package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.media.AppColors
import app.chat.viewmodel.LabelText

class PlayerLambdas(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so an argument of any other type throws
     * ClassCastException. Every kind outside 0 to 8 reaches the String branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Paints the background and then two glows. The first is centred near the right, just
        // above the top edge, with a radius of 62% of the width. The second sits just below the
        // bottom near the left, with a radius of 55%.
        0 -> { val d = p1 as DrawScope; d.drawRect(AppColors.background); d.drawRect(brush = Brush.radialGradient(listOf(Color(0x2BF59E0B), Color.Transparent), Offset(d.size.width * 0.82f, -d.size.height * 0.05f), d.size.width * 0.62f)); d.drawRect(brush = Brush.radialGradient(listOf(Color(0x308B5CF6), Color.Transparent), Offset(d.size.width * 0.1f, d.size.height * 1.05f), d.size.width * 0.55f)) }
        1 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; b.isLenient = true }
        2 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true }
        3 -> (p1 as top.valromex.donghova.features.player.data.SubtitleEntry).language
        4 -> (p1 as top.valromex.donghova.features.player.data.SubtitleEntry).displayLabel
        5 -> (p1 as top.valromex.donghova.features.player.data.EmbeddedTrack).language
        6 -> (p1 as top.valromex.donghova.features.player.data.EmbeddedTrack).label
        7 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.encodeDefaults = true; b.ignoreUnknownKeys = true }
        8 -> { val b = p1 as kotlinx.serialization.json.JsonBuilder; b.ignoreUnknownKeys = true; b.encodeDefaults = true }
        else -> { val s = p1 as String; LabelText(s) }
    }
}
