package app.player.episodes

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.anime.repo.AnimeRepository
import app.font.ContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.tv.app.SingletonComponentImpl

@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {
    private val server = BackendServer.start()

    @After fun stop() = server.close()

    /** Runs the main looper until [done] holds, while the network answers on its own threads. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun detailLoadsSeasonsAndTheChosenSeasonsEpisodes() {
        System.setProperty("api.base.url", server.url)
        val c = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        // Built as DI case 0 builds it.
        val vm = PlayerViewModel(
            c.coreRepositoryProvider.get() as AnimeRepository, c.playerApiProvider.get() as PlayerApi,
            c.favoritesApiProvider.get() as FavoritesApi, c.animeApiProvider.get() as AnimeApi,
            SavedStateHandle(mapOf("slug" to "sword-of-clouds")),
        )
        until { vm.uiState.value.episodes.isNotEmpty() }
        val s = vm.uiState.value
        assertEquals("شمشیر ابرها", s.detail?.title)
        assertEquals(listOf("201" to "فصل اول"), s.seasons.take(1).map { it.id to it.title })
        assertEquals(2, s.seasons.size)
        assertEquals(listOf(1, 2, 3, 4), s.episodes.map { it.episodeNumber })

        vm.selectEpisode(1)
        until { !vm.uiState.value.loadingEpisodes }
        assertEquals(1, vm.uiState.value.selectedSeason)
        assertEquals(true, vm.uiState.value.episodes.isNotEmpty())
        assertEquals(false, vm.uiState.value.episodes.any { it.id == s.episodes[0].id })
    }
}
