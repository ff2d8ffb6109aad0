// Stands in for navigation's NavHostController under its R8 name: f() = currentDestination, and the
// static l(controller, route) = navigate(route).
package x1

import android.content.Context

class L_2(context: Context?) : androidx.navigation.NavHostController(context) {
    fun f(): androidx.navigation.NavDestination? = currentDestination

    companion object {
        @JvmStatic
        fun l(navController: androidx.navigation.NavController, route: String) = navController.navigate(route)
    }
}
