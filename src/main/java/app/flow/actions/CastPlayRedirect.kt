/*
 * Reads the cast state once and navigates to "cast-play" only when a session exists.
 */
package app.flow.actions

import J.J0_2
import cast.CastPlay as CastSession
import x1.L_2

/**
 * При подключении Cast переходим на экран "cast-play", если он ещё не открыт.
 */
suspend fun CastPlayRedirect(
    navController: L_2,
    castState: J0_2<CastSession?>,
) {
    val castSession = castState.value
    if (castSession != null) {
        // A null f() also passes this check.
        if (navController.f()?.k != "cast-play") {
            L_2.l(navController, "cast-play")
        }
    }
}
