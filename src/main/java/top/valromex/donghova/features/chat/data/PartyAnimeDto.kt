package top.valromex.donghova.features.chat.data

import kotlinx.serialization.Serializable

/** Тайтл комнаты: название, slug и постер. */
@Serializable
data class PartyAnimeDto(val title: String = "", val slug: String = "", val poster: String? = null)
