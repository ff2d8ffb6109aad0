/*
 * Serializable track selection holding an off flag plus kind, language, label and index, each with
 * a default.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

@Serializable
data class TrackChoice(
    val off: Boolean = false,
    val kind: String = "",
    val language: String = "",
    val label: String = "",
    val index: Int = 0,
) {
    /**
     * These are the named kind values, and the default empty kind matches neither of them.
     */
    companion object {
        const val API = "api"
        const val EMBEDDED = "embedded"
    }
}
