/*
 * Serializable room record whose fields all default to empty strings; episodeId is read from the
 * JSON key episode_id.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatedPartyRoom(
    val id: String = "",
    val code: String = "",
    val title: String = "",
    @SerialName("episode_id")
    val episodeId: String = ""
)
