package top.valromex.donghova.features.chat.data

/** Участник комнаты: имя и роли. */
data class PartyUser(
    val id: String,
    val name: String,
    val host: Boolean,
    val staff: Boolean,
    val muted: Boolean
)
