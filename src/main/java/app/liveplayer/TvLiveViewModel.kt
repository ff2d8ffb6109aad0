/*
 * Keeps the live channel list for the screen in a StateFlow. On creation it starts collecting the
 * repository's channel stream. Retries go through repo.refresh, and both paths report completion
 * through onFetched.
 */
package app.liveplayer

import tvchannels.EntityProvider as SourceOwner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@HiltViewModel
class TvLiveViewModel @Inject constructor(private val repo: SourceOwner) : ViewModel() {
    private val _uiState = MutableStateFlow(TvLiveState(channels = emptyList(), loading = true, error = null))
    val uiState: StateFlow<TvLiveState> = _uiState.asStateFlow()
    @Volatile private var loaded = false

    init {
        viewModelScope.launch {
            val cached = repo.load()
            // onFetched is passed as the completion callback, and each emitted list replaces only
            // the channels field. The upstream flow runs on Dispatchers.IO.
            repo.observe(::onFetched)
                .flowOn(Dispatchers.IO)
                .collect { channels -> _uiState.update { it.copy(channels = channels) } }
        }
    }

    private fun onFetched(error: Throwable?) {
        loaded = true
        _uiState.update {
            it.copy(
                loading = false,
                error = if (error != null && it.channels.isEmpty()) "دریافت فهرست شبکه\u200cها ناموفق بود" else null,
            )
        }
    }

    fun retry() {
        viewModelScope.launch {
            // The state is reset before refreshing so an empty screen shows the spinner instead of
            // the old error.
            _uiState.update { it.copy(loading = true, error = null) }
            val failure = try {
                repo.refresh()
                null
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                error
            }
            onFetched(failure)
        }
    }
}
