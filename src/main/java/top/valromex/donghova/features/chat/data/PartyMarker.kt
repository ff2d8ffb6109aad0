package top.valromex.donghova.features.chat.data

/** Элемент списка сообщений комнаты. */
sealed interface PartyMarker {
    val id: String
    val userId: String
}
