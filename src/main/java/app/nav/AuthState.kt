package app.nav

/** Whether the app shows the sign-in screen or the signed-in graph; Loading until the start check ends. */
sealed class AuthState {
    object Loading : AuthState()
    object SignedIn : AuthState()
    object SignedOut : AuthState()
}
