/*
 * Batch-download metadata decoded by kotlinx.serialization; the snake_case keys map onto these
 * fields, and any absent key falls back to zero or false.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BatchDownloadMetaDto(
    val count: Int = 0,
    @SerialName("locked_count") val lockedCount: Int = 0,
    @SerialName("logged_in") val loggedIn: Boolean = false,
)
