package top.valromex.donghova.features.chat.data

import kotlinx.serialization.Serializable

/** 信封 `{data: PartyConfigDto}`。 */
@Serializable
data class PartyConfigWrap(val data: PartyConfigDto? = null)
