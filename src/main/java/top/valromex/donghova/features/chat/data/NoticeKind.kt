package top.valromex.donghova.features.chat.data

/** Почему сессия закончилась: отказ сервера, конец комнаты или исключение. */
enum class NoticeKind { Refused, Ended, Kicked }
