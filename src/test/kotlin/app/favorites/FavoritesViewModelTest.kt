/*
 * Runs the favorites list and the detail screen's view model against the in-process backend.
 * Signed out, the list load fails. The test then signs in through the device flow, which leaves a
 * stored token for later requests. Separate PlayerViewModel instances toggle favorites for two
 * slugs. Each reload of the list is checked for order, poster URL and removals.
 */
package app.favorites

import androidx.lifecycle.SavedStateHandle
import app.anime.repo.AnimeRepository
import app.browse.Browse
import app.core.ApiResult
import features.auth.repository.AuthRepositoryImpl
import features.auth.repository.DevicePollResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.player.episodes.PlayerViewModel
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.favorites.data.FavoritesApi

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    @Test fun addedFavoritesAreListedAndRemovedOnesLeave() = Browse().use { b ->
        // Signed out, the server refuses the list: a failure, not an empty list.
        val refused = FavoritesViewModel(b.di.favoritesApiProvider.get() as FavoritesApi)
        b.await { !refused.uiState.value.loading }
        assertTrue(refused.uiState.value.error)

        // Sign in as the phone approving the TV's code would.
        val auth = b.di.localStorageProvider.get() as AuthRepositoryImpl
        // The server approves the user code before the single poll, so that poll returns Success
        // at once instead of Pending.
        runBlocking {
            val start = (auth.startDeviceLogin() as ApiResult.Success).data
            assertTrue(b.server.approve(start.userCode))
            assertTrue(auth.pollDeviceLogin(start.deviceCode) is DevicePollResult.Success)
        }
        // A new view model is built, because the first one's load ran without a token.
        val favorites = FavoritesViewModel(b.di.favoritesApiProvider.get() as FavoritesApi)
        b.await { !favorites.uiState.value.loading }
        assertEquals(emptyList<Any>(), favorites.uiState.value.items)
        assertFalse(favorites.uiState.value.error)

        // The detail screen's view model, as DI case 0 builds it, toggles the favorite.
        fun detail(slug: String) = PlayerViewModel(
            b.di.coreRepositoryProvider.get() as AnimeRepository, b.di.playerApiProvider.get() as PlayerApi,
            b.di.favoritesApiProvider.get() as FavoritesApi, b.di.animeApiProvider.get() as AnimeApi,
            SavedStateHandle(mapOf("slug" to slug)),
        )
        // Waits for the detail, then for the server to go quiet, so the favorite flag read from
        // the server has arrived. After toggleFavorite, the flag must flip at once and stay
        // flipped once the resulting requests have settled.
        fun toggle(vm: PlayerViewModel, to: Boolean) {
            b.await { vm.uiState.value.detail != null }
            b.quiet()
            assertEquals(!to, vm.uiState.value.isFavorite)
            vm.toggleFavorite()
            assertEquals(to, vm.uiState.value.isFavorite)
            b.quiet()
            assertEquals(to, vm.uiState.value.isFavorite)
        }
        toggle(detail("jade-river"), true)
        toggle(detail("star-wanderer"), true)
        // loadFavorites fetches the list again; the earlier state doesn't change on its own.
        favorites.loadFavorites()
        b.await { !favorites.uiState.value.loading }
        // Newest first, opened by slug.
        assertEquals(listOf("star-wanderer", "jade-river"), favorites.uiState.value.items.map { it.route })
        // The poster's relative path is resolved against the server's base URL.
        assertEquals(b.server.url + "images/posters/star-wanderer.jpg", favorites.uiState.value.items.first().poster)

        // A fresh detail screen reads the flag from the server and takes it away again.
        toggle(detail("star-wanderer"), false)
        favorites.loadFavorites()
        b.await { !favorites.uiState.value.loading }
        assertEquals(listOf("jade-river"), favorites.uiState.value.items.map { it.route })
    }
}
