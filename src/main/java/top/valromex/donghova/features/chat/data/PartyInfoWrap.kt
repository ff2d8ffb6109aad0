/*
 * Serializable wrapper whose optional data field holds a PartyInfoDto, or null when it is absent.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.serialization.Serializable

@Serializable
data class PartyInfoWrap(val data: PartyInfoDto? = null)
