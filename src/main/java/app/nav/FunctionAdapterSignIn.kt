/*
 * The sign-in selectors of FunctionAdapter, moved here unchanged from FunctionAdapter.kt, whose
 * other selectors need Compose focus internals and generation A's view models: 0 publishes
 * SignedIn, 1 revokes the session (errors dropped) and signs out. The root binds them to its
 * SignInViewModel.
 */
package app.nav

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The superclass takes the arguments in the order arity, flags, owner, boundReceiver, name,
 * signature, which is not this constructor's order. Selector stays a public property and is the
 * only field invoke switches on.
 */
class FunctionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, boundReceiver, name, signature), G3.a_2 {

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // Publishes SignedIn straight into the view model's mutable flow without calling
                // the auth repository.
                val state = (this.receiver as SignInViewModel).mutableState
                state.value = AuthState.SignedIn
                return Unit
            }
            1 -> {
                val vm = this.receiver as SignInViewModel
                // The work runs in the view model's own scope. runCatching discards any exception
                // from revokeSession, so signOut and its switch to SignedOut still run when
                // revocation fails.
                vm.viewModelScope.launch {
                    runCatching { vm.auth.revokeSession() }
                    vm.signOut()
                }
                return Unit
            }
            else -> error("FunctionAdapter selector $selector stays in FunctionAdapter.kt, out of the build")
        }
    }
}
