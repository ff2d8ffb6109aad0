/*
 * Drives sign-in with a code shown on the TV. begin asks the server for a new code, shows it with
 * its countdown and polls until the phone approves it: the repository stores the tokens and the
 * state becomes AuthSuccessState. A 202 or a token-less 200 keeps polling, 429 slows the polling
 * down, 410 (or the countdown reaching zero) ends it with a message, and 409 shows the account's
 * devices so that replaceDevice can end one of them in this TV's place.
 */
package app.auth2

import app.auth.NetworkFailure
import app.core.ApiResult
import features.auth.repository.AuthRepositoryImpl
import features.auth.repository.DevicePollResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import top.valromex.donghova.features.auth.data.DeviceStartData

@HiltViewModel
class DeviceLoginViewModel @Inject constructor(
    private val repository: AuthRepositoryImpl,
) : ViewModel() {

    private val mutableState = MutableStateFlow<AuthState>(AuthFailureState)
    val state: StateFlow<AuthState> = mutableState.asStateFlow()

    private var job: Job? = null

    init {
        begin()
    }

    /** Drops the current code and asks the server for a new one. */
    fun begin() {
        job?.cancel()
        mutableState.value = AuthFailureState
        job = viewModelScope.launch {
            when (val result = repository.startDeviceLogin()) {
                is ApiResult.Failure -> mutableState.value = LinkErrorState(result.error.message)
                is ApiResult.Success -> {
                    mutableState.value = DeviceCodeState(
                        code = result.data.userCode,
                        qrData = result.data.qrContent.ifEmpty { result.data.verificationUrl },
                        secondsLeft = result.data.expiresIn,
                    )
                    poll(result.data)
                }
            }
        }
    }

    /** Ends the session [id] the user picked from the device list and signs this TV in instead. */
    fun replaceDevice(id: String) {
        val limit = mutableState.value as? AuthErrorState ?: return
        if (limit.isLoading) return
        val pendingToken = limit.pendingToken
        if (pendingToken == null) {
            begin()
            return
        }
        mutableState.value = limit.copy(isLoading = true, error = null)
        job?.cancel()
        job = viewModelScope.launch {
            mutableState.value = when (val result = repository.replaceDevice(pendingToken, id)) {
                is ApiResult.Success -> AuthSuccessState
                is ApiResult.Failure -> limit.copy(error = result.error.message, isLoading = false)
            }
        }
    }

    /** Counts the code's lifetime down once a second and polls at the server's interval. */
    private suspend fun poll(code: DeviceStartData) {
        var interval = code.interval.coerceAtLeast(1) * 1000L
        var waited = 0L
        while (true) {
            val shown = mutableState.value as? DeviceCodeState ?: return
            if (shown.secondsLeft <= 0) {
                mutableState.value = LinkErrorState(EXPIRED)
                return
            }
            delay(1000)
            waited += 1000
            mutableState.value = shown.copy(secondsLeft = shown.secondsLeft - 1)
            if (waited < interval) continue
            waited = 0
            when (val result = repository.pollDeviceLogin(code.deviceCode)) {
                is DevicePollResult.Success -> {
                    mutableState.value = AuthSuccessState
                    return
                }
                DevicePollResult.Pending -> reconnecting(false)
                DevicePollResult.SlowDown -> {
                    interval += 5000
                    reconnecting(false)
                }
                DevicePollResult.Expired -> {
                    mutableState.value = LinkErrorState(EXPIRED)
                    return
                }
                is DevicePollResult.SessionLimit -> {
                    mutableState.value = AuthErrorState(
                        account = DeviceAccount(result.info.maxSessions),
                        devices = result.info.sessions,
                        pendingToken = result.info.pendingToken,
                        error = null,
                    )
                    return
                }
                is DevicePollResult.Error -> {
                    // A lost connection keeps the code and retries; any other failure ends the flow.
                    if (result.error is NetworkFailure) {
                        reconnecting(true)
                    } else {
                        mutableState.value = LinkErrorState(result.error.message)
                        return
                    }
                }
            }
        }
    }

    private fun reconnecting(value: Boolean) {
        val shown = mutableState.value as? DeviceCodeState ?: return
        mutableState.value = shown.copy(reconnecting = value)
    }

    private companion object {
        const val EXPIRED = "کد ورود منقضی شده است؛ کد تازه بگیرید"
    }
}
