/*
 * Sets signInState from repository.isSignedIn(), then calls onSignedIn() only when that state is
 * SignedIn.
 */
package app.flow.actions

suspend fun SignInStateSync(
        viewModel: SessionViewModel,
) {
    viewModel.signInState.value =
        if (viewModel.repository.isSignedIn()) SignInState.SignedIn else SignInState.SignedOut
    if (viewModel.signInState.value == SignInState.SignedIn) {
        viewModel.repository.onSignedIn()
    }
}
