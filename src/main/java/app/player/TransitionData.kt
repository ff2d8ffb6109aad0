/*
 * Holds transition settings, with equals, hashCode and toString built over fade, slide, scale,
 * hold and effectsMap. In the mask constructor, bit 0x10 is inverted: clear gives hold true and
 * set gives false. When bit 0x20 is clear, effectsMap must be non-null or the !! throws. For
 * example, mask 0x30 keeps fade, slide and scale but gives hold false and an empty map.
 */
package app.player

import java.util.LinkedHashMap

// changeSize is accepted but not kept; it always compares and prints as null.
class TransitionData(
    val fade: app.player.P_2?,
    val slide: m.g0_2?,
    @Suppress("UNUSED_PARAMETER") changeSize: I3.a_2?,
    val scale: app.player.Y_2?,
    val hold: Boolean,
    val effectsMap: Map<*, *>,
) {
    // Each set bit of mask takes the default for that argument.
    constructor(
        fade: app.player.P_2?,
        slide: m.g0_2?,
        changeSize: I3.a_2?,
        scale: app.player.Y_2?,
        effectsMap: LinkedHashMap<*, *>?,
        mask: Int,
    ) : this(
        if ((mask and 1) != 0) null else fade,
        if ((mask and 2) != 0) null else slide,
        if ((mask and 4) != 0) null else changeSize,
        if ((mask and 8) != 0) null else scale,
        (mask and 0x10) == 0,
        if ((mask and 0x20) != 0) emptyMap<Any?, Any?>() else effectsMap!!,
    )

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransitionData) {
            return false
        }
        if (fade != other.fade) {
            return false
        }
        if (slide != other.slide) {
            return false
        }
        if (scale != other.scale) {
            return false
        }
        if (hold != other.hold) {
            return false
        }
        if (effectsMap != other.effectsMap) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the usual multiply-by-31 step, and a null field counts as
        // 0.
        val fadeHash = (fade?.hashCode() ?: 0) * 31
        // The extra "* 31 + 0" step adds nothing for changeSize, which keeps the hash consistent
        // with equals ignoring it.
        val slideHash = ((fadeHash + (slide?.hashCode() ?: 0)) * 31 + 0) * 31
        val holdHash = b0.e_2.g((slideHash + (scale?.hashCode() ?: 0)) * 31, 31, hold)
        return effectsMap.hashCode() + holdHash
    }

    override fun toString(): String =
        "TransitionData(fade=$fade, slide=$slide, changeSize=null, scale=$scale, hold=$hold, effectsMap=$effectsMap)"
}
