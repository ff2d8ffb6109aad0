/*
 * Produces the screen lambda for each non-main route by switching on kind: 0 live list, 1 and 6
 * live, 2 anime, 3 genre, 4 watch, 5 cast-play. Route arguments come from entry.c() and are
 * URL-decoded before use. Each navigation callback is built once and reused inside its own
 * J(key)/A() group with a distinct key. Kinds 1 and 6 show the same screen but get different
 * NavigationCallback kinds.
 */
package app.flow.actions

import J.s_2
import J.t_2
import app.player.episodes.PlayerScreen as AnimeScreen
import app.media.ui.PlayerContent as CastPlayScreen
import app.genre.animeListScreen
import app.liveplayer.NetworkScreen
import app.liveplayer.TvLiveScreen
import app.player.ui2.PlayerScreen as WatchScreen
import app.flow.actions.LiveListRunner as NavigationCallback
import x1.L_2
import x1.m_2
import java.net.URLDecoder

// Callbacks are cached in the composition and recreated when navController changes.
@Suppress("UNCHECKED_CAST")
fun ComposableRoute(
    navController: L_2,
    kind: Int,
): Function4<
        m.j_2,
        m_2,
        t_2,
        Int,
        Unit,
        > = { _, entry, composer_, _ -> when (kind) {
    0 -> {
        composer_.J(833752731)
        val changedBack = composer_.l(navController)
        var rememberedBack = composer_.g()
        val empty = s_2.a
        if (changedBack || rememberedBack == empty) {
            rememberedBack = NavigationCallback(navController, 1)
            composer_.B(rememberedBack)
        }
        val onBack = rememberedBack as () -> Unit
        composer_.A()
        // onBack is handed to a.a_2.a before the list screen, and this branch reuses the empty
        // sentinel it read once above.
        a.a_2.a(false, onBack, composer_, 0, 1)
        composer_.J(833754792)
        val changedOpen = composer_.l(navController)
        var rememberedOpen = composer_.g()
        if (changedOpen || rememberedOpen == empty) {
            rememberedOpen = NavigateAction(navController, 0)
            composer_.B(rememberedOpen)
        }
        val onOpenLive = rememberedOpen as (String) -> Unit
        composer_.A()
        TvLiveScreen({ onOpenLive(it.slug) })
    }
    1 -> {
        // A missing argument bundle or slug decodes to an empty string, and both "one+piece" and
        // "one%20piece" decode to "one piece".
        val slug = URLDecoder.decode(entry.c()?.getString("slug") ?: "", "UTF-8")
        composer_.J(833761883)
        val changed = composer_.l(navController)
        var remembered = composer_.g()
        if (changed || remembered == s_2.a) {
            remembered = NavigationCallback(navController, 2)
            composer_.B(remembered)
        }
        val onBack = remembered as () -> Unit
        composer_.A()
        NetworkScreen(slug, onBack)
    }
    2 -> {
        composer_.J(698427815)
        val changed = composer_.l(navController)
        var remembered = composer_.g()
        if (changed || remembered == s_2.a) {
            // Watching from the anime screen uses NavigateAction kind 3, which always sends an
            // empty party.
            remembered = NavigateAction(navController, 3)
            composer_.B(remembered)
        }
        val onWatch = remembered as (String) -> Unit
        composer_.A()
        AnimeScreen({ episode -> episode.id?.let(onWatch) })
    }
    3 -> {
        // Only the name query is read here, and the slug in the path is not passed on; a stored
        // name of "Sci+Fi" decodes to "Sci Fi".
        val name = URLDecoder.decode(entry.c()?.getString("name") ?: "", "UTF-8")
        composer_.J(698439975)
        val changed = composer_.l(navController)
        var remembered = composer_.g()
        if (changed || remembered == s_2.a) {
            // Kind 4 falls into NavigateAction's else branch, so anime taps build an "anime/"
            // route.
            remembered = NavigateAction(navController, 4)
            composer_.B(remembered)
        }
        val onOpenAnime = remembered as (String) -> Unit
        composer_.A()
        animeListScreen(name, onOpenAnime)
    }
    4 -> {
        composer_.J(698447929)
        val changed = composer_.l(navController)
        var remembered = composer_.g()
        if (changed || remembered == s_2.a) {
            remembered = NavigationCallback(navController, 3)
            composer_.B(remembered)
        }
        val onBack = remembered as () -> Unit
        composer_.A()
        // The watch id and the party query are not read from entry here.
        WatchScreen(onBack)
    }
    5 -> {
        composer_.J(698450969)
        val changed = composer_.l(navController)
        var remembered = composer_.g()
        if (changed || remembered == s_2.a) {
            remembered = NavigationCallback(navController, 4)
            composer_.B(remembered)
        }
        val onBack = remembered as () -> Unit
        composer_.A()
        CastPlayScreen(onBack)
    }
    else -> {
        // This branch decodes the slug the same way as kind 1, but back uses NavigationCallback
        // kind 5.
        val slug = URLDecoder.decode(entry.c()?.getString("slug") ?: "", "UTF-8")
        composer_.J(698457401)
        val changed = composer_.l(navController)
        var remembered = composer_.g()
        if (changed || remembered == s_2.a) {
            remembered = NavigationCallback(navController, 5)
            composer_.B(remembered)
        }
        val onBack = remembered as () -> Unit
        composer_.A()
        NetworkScreen(slug, onBack)
    }
} }
