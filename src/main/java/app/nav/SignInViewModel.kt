/*
 * Keeps sign-in state in a StateFlow that starts as Loading. On creation, one coroutine sets
 * SignedIn or SignedOut from hasRefreshToken, while another collects bridge events with an
 * EventCollector. signOut waits for logout before publishing SignedOut.
 */
package app.nav

import E.EventCollector
import app.auth.CompletionHolder as ScopeHolder
import features.auth.repository.AuthRepositoryImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    val auth: AuthRepositoryImpl,
    bridge: ScopeHolder,
) : ViewModel() {

    val mutableState = MutableStateFlow<AuthState>(AuthState.Loading)
    val state: StateFlow<AuthState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            mutableState.value = if (auth.hasRefreshToken()) AuthState.SignedIn else AuthState.SignedOut
            // The check reads the value just written, so loadCurrentUser never runs when there is
            // no refresh token.
            if (mutableState.value == AuthState.SignedIn) {
                auth.loadCurrentUser()
            }
        }
        viewModelScope.launch {
            bridge.events.collect(EventCollector(1, this@SignInViewModel))
        }
    }

    suspend fun signOut() {
        auth.logout()
        mutableState.value = AuthState.SignedOut
    }
}
