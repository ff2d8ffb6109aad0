package top.valromex.donghova.features.chat.data

import kotlinx.coroutines.flow.MutableSharedFlow

/** Короткие уведомления сессии для экрана плеера (например, «только хост управляет»): они идут в actions сессии. */
class PartyNotices(private val channel: MutableSharedFlow<String>) {
    fun show(text: String) {
        channel.tryEmit(text)
    }
}
