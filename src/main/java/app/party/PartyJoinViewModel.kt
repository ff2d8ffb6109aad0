/*
 * Looks a watch-party room up by the code (or invite link) the user types. sender is the TV's cast
 * receiver, which the join screen also collects. A found room is kept in the state until the input
 * changes; the screen joins it through the room's episode and code.
 */
package app.party

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ApiErrorMapper
import cast.CastSessionClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import top.valromex.donghova.features.chat.data.PartyApi
import top.valromex.donghova.features.chat.data.PartyInfoDto

data class PartyJoinState(
    val code: String = "",
    val isLookingUp: Boolean = false,
    val error: String? = null,
    val party: PartyInfoDto? = null,
)

@HiltViewModel
class PartyJoinViewModel @Inject constructor(
    val sender: CastSessionClient,
    private val api: PartyApi,
) : ViewModel() {
    private val _state = MutableStateFlow(PartyJoinState())
    val state: StateFlow<PartyJoinState> = _state.asStateFlow()
    private var inputVersion = 0

    fun onInput(text: String) {
        inputVersion++
        _state.update { PartyJoinState(code = text) }
    }

    fun lookup() {
        val code = roomCode(_state.value.code)
        if (code.isEmpty() || _state.value.isLookingUp) return
        val version = inputVersion
        _state.update { it.copy(isLookingUp = true, error = null, party = null) }
        viewModelScope.launch {
            val (party, error) = try {
                val info = api.info(code).data
                when {
                    info == null -> null to "اتاق پیدا نشد"
                    info.ended -> null to "این اتاق به پایان رسیده است"
                    else -> info to null
                }
            } catch (e: HttpException) {
                null to ApiErrorMapper.map(e).message
            } catch (e: Exception) {
                null to "اتصال به سرور برقرار نشد"
            }
            if (version != inputVersion) return@launch
            _state.update { it.copy(isLookingUp = false, error = error, party = party) }
        }
    }

    /** The room code from a bare code or an invite link (…/party/CODE or …?party=CODE). */
    private fun roomCode(input: String): String =
        input.trim().substringAfterLast("party=").substringAfterLast('/').substringBefore('?').substringBefore('&').trim()
}
