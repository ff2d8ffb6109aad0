// Stands in for an R8-merged static class; e = navigation-compose's NavGraphBuilder.composable(graph,
// route, arguments, content, defaults), content called as (scope, entry, composer, changed).
package app.ui.icon

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder

object u_2 {
    @JvmStatic
    fun e(graph: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: R.c_2, defaults: Int) =
        graph.destination(route, arguments) { entry, composer -> content.invoke(androidx.compose.animation.AnimatedContentScope, entry, composer, 0) }
}
