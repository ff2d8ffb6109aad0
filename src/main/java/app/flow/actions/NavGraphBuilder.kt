/*
 * Builds the lambdas that register routes on a graph: each route string gets a numeric key and a
 * screen lambda from ComposableScreen or ComposableRoute, whose kind number selects the screen.
 * The first overload registers the main flow, and the second registers the login and live flow.
 */
package app.flow.actions

import app.config.SwitchLambda as ArgumentBuilder
import app.ui.icon.u_2
import x1.I
import x1.L_2

/**
 * Route kinds map as 2 anime, 3 genre, 4 watch, 5 cast-play and 6 live, and the genre and watch
 * routes add argument lists for their query parameters.
 */
fun NavGraphBuilder(
    navController: L_2,
    onSuccess: () -> Unit,
): Function1<I, Unit> = { graph ->
    u_2.e(graph, "main", null, R.b_2(-67664715, ComposableScreen(navController, onSuccess), true), 254)
    u_2.e(graph, "anime/{slug}", null, R.b_2(478031710, ComposableRoute(navController, 2), true), 254)
    val genreArguments = listOf(x1.f_2.f("name", ArgumentBuilder(6)))
    u_2.e(graph, "genre/{slug}?name={name}", genreArguments, R.b_2(-1460507587, ComposableRoute(navController, 3), true), 252)
    val watchArguments = listOf(x1.f_2.f("party", ArgumentBuilder(7)))
    u_2.e(graph, "watch/{id}?party={party}", watchArguments, R.b_2(895920412, ComposableRoute(navController, 4), true), 252)
    u_2.e(graph, "cast-play", null, R.b_2(-1042618885, ComposableRoute(navController, 5), true), 254)
    u_2.e(graph, "live/{slug}", null, R.b_2(1313809114, ComposableRoute(navController, 6), true), 254)
}

fun NavGraphBuilder(
    onSuccess: () -> Unit,
    navController: L_2,
): Function1<I, Unit> = { graph ->
    u_2.e(graph, "login", null, R.b_2(-2115041777, ComposableScreen(onSuccess, navController), true), 254)
    u_2.e(graph, "live-list", null, R.b_2(-98845882, ComposableRoute(navController, 0), true), 254)
    u_2.e(graph, "live/{slug}", null, R.b_2(-2033052281, ComposableRoute(navController, 1), true), 254)
}
