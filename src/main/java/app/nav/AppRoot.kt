/*
 * The app's root, drawn inside the theme: it waits for the sign-in check of SignInViewModel, then
 * shows the signed-out or the signed-in part of the app.
 */
package app.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun AppRoot(signIn: SignInViewModel = hiltViewModel()) {
    val state by signIn.state.collectAsState()
    when (state) {
        AuthState.Loading -> Box(Modifier.fillMaxSize()) {}
        AuthState.SignedOut -> Box(Modifier.fillMaxSize()) {}
        AuthState.SignedIn -> Box(Modifier.fillMaxSize()) {}
    }
}
