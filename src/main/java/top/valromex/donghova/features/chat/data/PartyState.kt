package top.valromex.donghova.features.chat.data

/**
 * Состояние комнаты целиком — то, что рисует экран. [transport] — через что идёт чат.
 * [unread] — число непрочитанных сообщений.
 */
data class PartyState(
    val code: String,
    val status: ChatStatusKind,
    val transport: String?,
    val me: PartyMember?,
    val room: PartyRoom?,
    val users: List<PartyUser>,
    val messages: List<PartyMarker>,
    val mutedUntil: Long?,
    val lastError: PartyError?,
    val finished: PartyFinal?,
    val unread: Int,
    /** Сообщения, на которые уже отправлен репорт. */
    val reported: Set<String>
) {
    /** Есть ли доступ к управлению: хост или всеобщий. */
    val isAccessible: Boolean get() = isHostInRoom || room?.everyoneControls == true

    /** Текущий пользователь — хост комнаты. */
    val isHostInRoom: Boolean get() = me != null && room != null && me.id == room.hostId
}
