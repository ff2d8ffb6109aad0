package app.favorites

import app.browse.Browse
import app.core.ApiResult
import features.auth.repository.AuthRepositoryImpl
import features.auth.repository.DevicePollResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.favorites.data.FavoritesApi

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    @Test fun addedFavoritesAreListedAndRemovedOnesLeave() = Browse().use { b ->
        // Sign in as the phone approving the TV's code would.
        val auth = b.di.localStorageProvider.get() as AuthRepositoryImpl
        runBlocking {
            val start = (auth.startDeviceLogin() as ApiResult.Success).data
            assertTrue(b.server.approve(start.userCode))
            assertTrue(auth.pollDeviceLogin(start.deviceCode) is DevicePollResult.Success)
        }
        val anime = b.di.animeApiProvider.get() as AnimeApi
        val vm = FavoritesViewModel(b.di.favoritesApiProvider.get() as FavoritesApi)
        b.await { !vm.uiState.value.loading }
        assertEquals(emptyList<Any>(), vm.uiState.value.items)

        runBlocking {
            anime.addFavorite("102")
            anime.addFavorite("107")
        }
        vm.loadFavorites()
        b.await { !vm.uiState.value.loading }
        // Newest first, opened by slug.
        assertEquals(listOf("star-wanderer", "jade-river"), vm.uiState.value.items.map { it.route })
        assertEquals(b.server.url + "images/posters/star-wanderer.jpg", vm.uiState.value.items.first().poster)

        runBlocking { anime.removeFavorite("107") }
        vm.loadFavorites()
        b.await { !vm.uiState.value.loading }
        assertEquals(listOf("jade-river"), vm.uiState.value.items.map { it.route })
    }
}
