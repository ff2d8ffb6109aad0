/*
 * PlayerMemory nests a serializable Delay record that pairs a series string with a Long ms
 * value.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

// ──────────────────────────────────────────────────────────────────────────
// Player Memory Models
// ──────────────────────────────────────────────────────────────────────────

class PlayerMemory {
    /**
     * One saved subtitle delay: the series key and its delay in ms, read and written by SubtitleDelayStore.
     */
    @Serializable
    data class Delay(val series: String, val ms: Long)
}
