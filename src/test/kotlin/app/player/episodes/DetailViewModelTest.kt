/*
 * Robolectric tests that drive the anime detail view model and its Compose screen against a local
 * backend held by the Browse fixture. Each test builds PlayerViewModel from the DI component's
 * providers, with the slug passed in a SavedStateHandle. The until helper then pumps the main
 * looper while network replies arrive on other threads. One test signs in by device login and
 * saves a finished episode before checking the watched marks. The others mount PlayerScreen in an
 * activity, wait until the network goes quiet, and click nodes found by their text.
 */
package app.player.episodes

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.anime.repo.AnimeRepository
import app.auth2.AuthSuccessState
import app.auth2.DeviceCodeState
import app.auth2.DeviceLoginViewModel
import features.auth.repository.AuthRepositoryImpl
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import androidx.activity.compose.setContent
import androidx.core.app.ComponentActivity
import androidx.compose.foundation.ClickableElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.browse.Browse
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.WatchHistoryBody

@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {
    /**
     * Browse owns both the backend server and the DI component, so closing it in stop tears down
     * both.
     */
    private val browse = Browse()
    private val server = browse.server

    @After fun stop() = browse.close()

    /** Runs the main looper until [done] holds, while the network answers on its own threads. */
    private fun until(done: () -> Boolean) {
        // On timeout until simply returns, and the assertion that follows reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's clock on half a second so delayed main-thread work runs;
            // the short real sleep gives OkHttp's threads time to deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
    }

    private val c get() = browse.di

    /** Built as DI case 0 builds it. */
    private fun detail(slug: String) = PlayerViewModel(
        c.coreRepositoryProvider.get() as AnimeRepository, c.playerApiProvider.get() as PlayerApi,
        c.favoritesApiProvider.get() as FavoritesApi, c.animeApiProvider.get() as AnimeApi,
        SavedStateHandle(mapOf("slug" to slug)),
    )

    @Test fun signedInViewerSeesWatchedMarks() {
        val login = DeviceLoginViewModel(c.localStorageProvider.get() as AuthRepositoryImpl)
        // Order matters: the device code must exist before the server can approve it, and the
        // token must be stored before the history save below can be authorized.
        until { login.state.value is DeviceCodeState }
        assertTrue(server.approve((login.state.value as DeviceCodeState).code))
        until { login.state.value == AuthSuccessState }
        // runBlocking waits for the save, so the detail view model starts loading only after
        // episode 3002 is marked completed (1440 of 1440 seconds) on the server.
        runBlocking {
            (c.playerApiProvider.get() as PlayerApi).saveWatchHistory(WatchHistoryBody("3002", 1440, 1440, true))
        }

        val vm = detail("sword-of-clouds")
        // Both must be loaded, because pickEpisode weighs the episode list against the watch map.
        until { vm.uiState.value.watch.isNotEmpty() && vm.uiState.value.episodes.isNotEmpty() }
        assertEquals(true, vm.uiState.value.watch["3002"]?.completed)
        // Three of four episodes are unwatched, so the play target is the first of them.
        assertEquals("3001" to false, vm.uiState.value.pickEpisode()?.let { it.first.id to it.second })
    }

    /**
     * Depth-first walk that yields each node before its children's subtrees.
     */
    private fun LayoutNode.all(): Sequence<LayoutNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    /** Clicks the clickable node that shows [text]. */
    private fun AndroidComposeView.clickOn(text: String) = root.all()
        .last { n -> n.elements<ClickableElement>().isNotEmpty() && n.all().any { it.text == text } }
        .elements<ClickableElement>().first().onClick()

    /** The detail screen of [vm], once it has loaded (it loads once more when it resumes) and the network is quiet. */
    private fun screen(vm: PlayerViewModel, onPlay: (String?) -> Unit = {}): AndroidComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = activity.setContent { _, _ -> PlayerScreen({ onPlay(it.id) }, vm) }
        // seen starts at -1, so the first check always records the count and opens the calm
        // window.
        var seen = -1
        var calmSince = 0L
        until {
            val now = System.currentTimeMillis()
            // Any new request restarts the window. For example, with requests at 0 s and 0.8 s,
            // the screen counts as ready no earlier than 2.3 s.
            if (server.requestCount != seen) { seen = server.requestCount; calmSince = now }
            now - calmSince > 1_500 && !vm.uiState.value.loading && vm.uiState.value.episodes.isNotEmpty()
        }
        return view
    }

    @Test fun detailScreenShowsTheAnimeItsSeasonsAndEpisodes() {
        val vm = detail("sword-of-clouds")
        var played: String? = null
        // played records the episode id that the screen hands to onPlay.
        val view = screen(vm) { played = it }
        val screen = view.dump()
        assertTrue(screen, "شمشیر ابرها" in screen && "جوانی از روستایی" in screen)
        assertTrue(screen, "فصل اول" in screen && "آغاز راه" in screen)
        assertTrue(screen, "پخش قسمت ۱" in screen)
        // The first of two seasons is selected at the start, and it holds episodes 1 to 4.
        assertEquals(2, vm.uiState.value.seasons.size)
        assertEquals(listOf(1, 2, 3, 4), vm.uiState.value.episodes.map { it.episodeNumber })

        // The second season's tab, then its first episode.
        val tab = vm.uiState.value.seasons[1].title
        // clickOn takes the last clickable node in tree order whose subtree shows the text, which
        // is the innermost match.
        view.clickOn(tab)
        // The view model and the screen settle separately: the new episodes can be in state before
        // recomposition drops the old titles.
        until { vm.uiState.value.selectedSeason == 1 && !vm.uiState.value.loadingEpisodes && vm.uiState.value.episodes.isNotEmpty() }
        until { "آغاز راه" !in view.dump() }
        assertTrue(view.dump(), "آغاز راه" !in view.dump())
        view.clickOn(vm.uiState.value.episodes[0].title!!)
        // onClick runs synchronously, so played is set without another looper pass.
        assertEquals(vm.uiState.value.episodes[0].id, played)
    }

    @Test fun aNumberTypedOnTheKeypadFocusesItsEpisode() {
        val vm = detail("shadow-realm")
        val view = screen(vm)
        // Fifty-one episodes: two ranges.
        assertTrue(view.dump(), "1-50" in view.dump() && "51-51" in view.dump())
        view.clickOn("برو به قسمت…")
        // The clear key appearing shows that the keypad is open.
        until { "پاک" in view.dump() }
        // Clear empties the digits and backspace drops the last one: 9, clear, 5, 2, backspace, 1 is 51.
        listOf("۹", "پاک", "۵", "۲", "Rounded.Backspace", "۱").forEach { view.clickOn(it) }
        // The preview shows the typed episode with its range; go focuses its card.
        until { "بازه 51-51" in view.dump() }
        view.clickOn("برو")
        // Focus moves to the card only after the list has reached it, so the test waits on the
        // focused node's subtree.
        until { view.focusedNode?.all()?.any { it.text == "قسمت ۵۱" } == true }
        assertTrue(view.dump(), view.focusedNode!!.all().any { it.text == "قسمت ۵۱" })
    }
}
