package E

import app.nav.AuthState
import app.nav.SignInViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the forced-logout signal for [owner]. Kind 1 (SignInViewModel): the lost session's
 * tokens are dropped and the app goes back to the sign-in screen.
 */
class EventCollector(val kind: Int, val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val vm = owner as SignInViewModel
                vm.auth.clearSession()
                vm.mutableState.value = AuthState.SignedOut
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
