package app.nav

import J.J0_2
import androidx.navigation.NavController
import cast.CastPlay
import kotlinx.coroutines.CoroutineScope

class CastPlayRedirect(
    private val navController: NavController,
    private val state: J0_2<CastPlay?>,
) : suspend (CoroutineScope) -> Unit {
    // Opens the cast player while a cast item is present, unless it is already the current route
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value != null) {
            // The route check keeps repeated calls from stacking another cast-play entry while a
            // cast item stays set.
            if (navController.currentDestination?.route != "cast-play") {
                navController.navigate("cast-play")
            }
        }
    }
}
