package app.home

import android.os.Looper
import app.anime.repo.AnimeRepository
import app.font.ContextModule
import app.storage.TokenStorage
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.tvchannels.data.TvChannelsApi
import top.valromex.donghova.tv.app.SingletonComponentImpl

/** The home view model, built from the singleton bindings as its DI case does, loads its rows from the server. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val server = BackendServer.start()

    @After fun stop() = server.close()

    @Test fun loadsRowsFromTheServer() {
        System.setProperty(ApiConfig.PROPERTY, server.url)
        val di = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        val vm = HomeViewModel(
            di.coreRepositoryProvider.get() as AnimeRepository,
            di.favoritesApiProvider.get() as FavoritesApi,
            di.catalogStoreProvider.get() as TokenStorage,
            di.tvChannelsApiProvider.get() as TvChannelsApi,
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.state.value.loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = vm.state.value
        assertFalse(state.error)
        // No token stored, so no continue row; the homepage's channel section becomes a channel row.
        assertEquals(listOf("hero", "latest", "popular", "movies", "tv-tv_channels"), state.rows.map { it.key })
        assertEquals("تازه‌ترین قسمت‌ها", state.rows[1].title)
        assertTrue(state.rows[1].items.all { it.anime != null && it.route.isNotEmpty() })
        assertTrue(state.rows[4].channels.isNotEmpty())
    }
}
