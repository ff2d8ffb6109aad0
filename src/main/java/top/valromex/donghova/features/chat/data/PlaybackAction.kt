package top.valromex.donghova.features.chat.data

/** Локальное действие с плеером, которое уходит в комнату. */
enum class PlaybackAction { Play, Pause, Seek }
