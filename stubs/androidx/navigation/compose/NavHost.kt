// Stands in for navigation-compose: rememberNavController, NavHost (shows the top entry with
// LocalViewModelStoreOwner = that entry; BACK pops).
package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

@Composable
fun rememberNavController(): x1.L_2 {
    val c = currentComposer
    val context = c.consume(LocalContext)
    return c.cache(false) { x1.L_2(context) }
}

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) {
    val c = currentComposer
    navController.setGraph(NavGraphBuilder().apply(builder).destinations, startDestination)
    val entry = navController.currentBackStackEntry ?: return
    // As navigation-compose's NavHost: BACK pops while there is an entry below the top one.
    androidx.activity.compose.backHandler(c, navController.backStack.size > 1) { navController.popBackStack() }
    c.emit("NavHost", modifier) {
        c.startMovableGroup(0x4e4156, entry.id)
        c.provide(arrayOf(LocalViewModelStoreOwner provides entry)) { navController.contentOf(entry)(entry, c) }
        c.endMovableGroup()
    }
}
