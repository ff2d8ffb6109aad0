/*
 * PlayerMemory nests a private serializable Delay record that pairs a series string with a Long ms
 * value.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

// ──────────────────────────────────────────────────────────────────────────
// Player Memory Models
// ──────────────────────────────────────────────────────────────────────────

class PlayerMemory {
    /**
     * Being private, Delay can only be built or read from inside PlayerMemory.
     */
    @Serializable
    private data class Delay(val series: String, val ms: Long)
}
