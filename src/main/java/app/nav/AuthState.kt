package app.nav

/** Whether the app shows the sign-in screen or the signed-in graph; Loading until the start check ends. */
sealed class AuthState {
    data object Loading : AuthState()
    data object SignedIn : AuthState()
    data object SignedOut : AuthState()
}
