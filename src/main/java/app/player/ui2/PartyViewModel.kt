/*
 * Holds at most one party chat session and exposes it as a StateFlow. The init block decodes the
 * "party" navigation argument and, when it is not blank, joins as a guest through connect. connect
 * closes any earlier session, builds a ChatConnection and a ChatSession on viewModelScope,
 * publishes the session and starts both. connectionStatus follows whichever session is current,
 * and disconnect and onCleared close it.
 */
package app.player.ui2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import top.valromex.donghova.features.chat.data.ChatStatusKind
import top.valromex.donghova.features.chat.data.PartyState
import app.player.ui2.TvPartyCreateUi as PartyUiState
import top.valromex.donghova.features.chat.data.WatchPartyClient as ChatConnection
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession
import top.valromex.donghova.features.chat.data.PartyTokenProvider as ChatSessionFactory
import top.valromex.donghova.features.chat.data.PartyApi

// 同一时间只持有一个 ChatSession，会话运行在 viewModelScope 中。
@HiltViewModel
class PartyViewModel @Inject constructor(
    internal val api: PartyApi,
    private val sessionFactory: ChatSessionFactory,
    saved: SavedStateHandle,
) : ViewModel() {

    /**
     * Null until connect passes its checks, set back to null by disconnect, and replaced when a
     * different code connects.
     */
    private val _session = MutableStateFlow<ChatSession?>(null)
    val session: StateFlow<ChatSession?> = _session.asStateFlow()

    val statusState = MutableStateFlow(PartyUiState())
    val locallyClosed: StateFlow<PartyUiState> = statusState.asStateFlow()

    // 跟随当前会话切换，没有会话时为 null。
    @OptIn(ExperimentalCoroutinesApi::class)
    val connectionStatus: StateFlow<ChatStatusKind?> = _session
        .flatMapLatest { it?.status ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The current session's room state, null without a session. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val state: StateFlow<PartyState?> = _session
        .transformLatest { ChatFlowCollector(this, it).invoke() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // 导航参数是 URL 编码的，先解码再连接。
        val raw = URLDecoder.decode(saved.get<String>("party").orEmpty(), "UTF-8")
        if (raw.isNotBlank()) connect(raw, isHost = false)
    }

    override fun onCleared() {
        // viewModelScope 会取消 ChatSession 的协程，这里再关闭会话本身。
        _session.value?.close()
    }

    /**
     * Calling again with the current session's code does nothing, even if isHost differs:
     * connect("abc", true) while the current session's code is "abc" keeps the old session.
     */
    fun connect(raw: String, isHost: Boolean) {
        if (raw.isBlank()) return
        if (_session.value?.code == raw) return
        // The previous session is closed before the new one replaces it, so the old one is not
        // left running.
        _session.value?.close()
        val scope = viewModelScope
        val connectionScope = viewModelScope
        val socketClient = sessionFactory.socketClient
        val streamClient = sessionFactory.streamClient
        val connection = ChatConnection(
            raw,
            connectionScope,
            sessionFactory.client,
            socketClient,
            streamClient,
            sessionFactory::freshToken,
        )
        val session = ChatSession(raw, scope, connection, isHost)
        _session.value = session
        // The connection is started before the session that wraps it.
        connection.start()
        session.start()
    }

    fun disconnect() {
        _session.value?.close()
        // Once the value is null, connectionStatus falls back to flowOf(null).
        _session.value = null
    }
}
