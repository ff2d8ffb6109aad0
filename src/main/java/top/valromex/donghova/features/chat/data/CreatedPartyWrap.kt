/*
 * Serializable envelope whose data field holds a CreatedPartyDto, or null when the key is absent.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class CreatedPartyWrap(
    val data: CreatedPartyDto? = null
)
