package top.valromex.donghova.features.chat.data

/** Состояние соединения с комнатой. */
enum class ChatStatusKind { Connecting, Reconnecting, Open, Closed }
