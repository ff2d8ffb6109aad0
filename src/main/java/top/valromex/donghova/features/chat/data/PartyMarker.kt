package top.valromex.donghova.features.chat.data

/** Элемент списка сообщений комнаты. */
sealed interface PartyMarker {
    val id: String
    /** The line the chat list shows. */
    val text: String
}
