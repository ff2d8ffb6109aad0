/*
 * Produces the screen lambdas for the "main" and "login" routes, building each navigation callback
 * once and reusing it across recompositions. Each callback sits between its own J(key) and A()
 * pair, and those keys must stay distinct. The two overloads differ only by parameter order, so
 * swapping the arguments at a call site selects the other screen.
 */
package app.flow.actions

import J.s_2
import J.t_2
import app.menu.MenuContent as MainScreen
import app.tvlink.linkScreen as LoginScreen
import app.flow.actions.LiveListRunner as NavigationCallback
import x1.L_2
import x1.m_2

// Callbacks are cached in the composition and recreated when navController changes.
@Suppress("UNCHECKED_CAST")
fun ComposableScreen(
    navController: L_2,
    onBack: () -> Unit,
): Function4<
        m.j_2,
        m_2,
        t_2,
        Int,
        Unit,
        > = { _, _, composer_, _ ->
    composer_.J(698414631)
    val changedAnime = composer_.l(navController)
    var rememberedAnime = composer_.g()
    val empty = s_2.a
    if (changedAnime || rememberedAnime == empty) {
        // The lambda is rebuilt when l reports that navController changed or when g returns the
        // s_2.a sentinel, and the new one is stored with B; otherwise the stored lambda is cast
        // back.
        rememberedAnime = NavigateAction(navController, 1)
        composer_.B(rememberedAnime)
    }
    val onOpenAnime = rememberedAnime as (String) -> Unit
    composer_.A()
    composer_.J(698416829)
    val changedGenre = composer_.l(navController)
    var rememberedGenre = composer_.g()
    if (changedGenre || rememberedGenre == empty) {
        // Genre taps go through RouteEncoder kind 0, which writes a genre route with a name query,
        // while watch uses kind 1 with a party value.
        rememberedGenre = RouteEncoder(navController, 0)
        composer_.B(rememberedGenre)
    }
    val onOpenGenre = rememberedGenre as (String, String) -> Unit
    composer_.A()
    composer_.J(698419705)
    val changedWatch = composer_.l(navController)
    var rememberedWatch = composer_.g()
    if (changedWatch || rememberedWatch == empty) {
        rememberedWatch = RouteEncoder(navController, 1)
        composer_.B(rememberedWatch)
    }
    val onWatch = rememberedWatch as (String, String) -> Unit
    composer_.A()
    composer_.J(698422502)
    val changedLive = composer_.l(navController)
    var rememberedLive = composer_.g()
    if (changedLive || rememberedLive == empty) {
        // Live uses NavigateAction kind 2, which has the same "live/" target as kind 0.
        rememberedLive = NavigateAction(navController, 2)
        composer_.B(rememberedLive)
    }
    val onOpenLive = rememberedLive as (String) -> Unit
    composer_.A()
    MainScreen(onOpenAnime as (Any?) -> Unit, onOpenGenre, onWatch, onOpenLive as (Any?) -> Unit, onBack)
}

@Suppress("UNCHECKED_CAST")
fun ComposableScreen(
    onBack: () -> Unit,
    navController: L_2,
): Function4<
        m.j_2,
        m_2,
        t_2,
        Int,
        Unit,
        > = { _, _, composer_, _ ->
    composer_.J(833748616)
    val changed = composer_.l(navController)
    var remembered = composer_.g()
    if (changed || remembered == s_2.a) {
        remembered = NavigationCallback(navController, 0)
        composer_.B(remembered)
    }
    val callback = remembered as () -> Unit
    composer_.A()
    LoginScreen(onBack, callback)
}
