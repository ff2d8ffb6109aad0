package top.valromex.donghova.features.chat.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Короткие уведомления сессии для экрана плеера (например, «только хост управляет»). */
class PartyNotices {
    private val channel = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val flow: SharedFlow<String> = channel.asSharedFlow()

    fun show(text: String) {
        channel.tryEmit(text)
    }
}
