/*
 * The app's root, drawn inside the theme: it waits for the sign-in check of SignInViewModel, then
 * shows the login graph while signed out, or the main graph while signed in, where the cast
 * receiver runs and a play command from a phone opens "cast-play".
 */
package app.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.flow.actions.CastPlayRedirect
import app.flow.actions.NavGraphBuilder
import app.flow.actions.RepositoryViewModel

@Suppress("UNCHECKED_CAST")
@Composable
fun AppRoot(signIn: SignInViewModel = hiltViewModel()) {
    val state by signIn.state.collectAsState()
    // Each branch keeps its own remembered values (its own navigation controller).
    key(state) { when (state) {
        AuthState.Loading -> Box(Modifier.fillMaxSize()) {}
        AuthState.SignedOut -> {
            val navController = rememberNavController()
            NavHost(navController, "login", builder = NavGraphBuilder(FunctionAdapter(0, signIn, SignInViewModel::class.java, "signedIn", "signedIn()V", 0, 0) as () -> Unit, navController))
        }
        AuthState.SignedIn -> {
            val navController = rememberNavController()
            val cast: RepositoryViewModel = hiltViewModel()
            DisposableEffect(cast) {
                cast.receiver.start()
                onDispose { cast.receiver.stop() }
            }
            val play = cast.receiver.playEventsFlow.collectAsState()
            LaunchedEffect(play.value) { CastPlayRedirect(navController, play as J.J0_2<cast.CastPlay?>) }
            val signOut = FunctionAdapter(0, signIn, SignInViewModel::class.java, "signOut", "signOut()V", 0, 1) as () -> Unit
            NavHost(navController, "main", builder = NavGraphBuilder(navController, signOut))
        }
    } }
}
