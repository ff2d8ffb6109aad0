package app.genre

import androidx.lifecycle.SavedStateHandle
import app.anime.repo.AnimeRepository
import app.browse.Browse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenreViewModelsTest {
    @Test fun listsGenresAndPagesTheAnimeOfOne() = Browse().use { b ->
        val repo = b.di.coreRepositoryProvider.get() as AnimeRepository
        val genres = TvGenresViewModel(repo)
        b.await { !genres.state.value.loading }
        // Sorted by count, most first: fantasy has 6 of the 12 anime.
        assertEquals("fantasy" to 6, genres.state.value.genres.first().let { it.slug to it.count })
        assertEquals(8, genres.state.value.genres.size)

        val detail = GenreDetailViewModel(repo, SavedStateHandle(mapOf("slug" to "fantasy")))
        b.await { !detail.state.value.loading }
        // The server pages genre anime by 4.
        assertEquals(4, detail.state.value.items.size)
        assertEquals(1 to 2, detail.state.value.page to detail.state.value.totalPages)

        detail.notifyVisible(4)
        b.await { !detail.state.value.loadingMore }
        assertEquals(6, detail.state.value.items.size)
        assertEquals(2, detail.state.value.page)
        assertEquals(6, detail.state.value.items.map { it.key }.toSet().size)
    }

    @Test fun nextPageIsAskedForOnlyNearTheEndAndOnceAtATime() = Browse().use { b ->
        val repo = b.di.coreRepositoryProvider.get() as AnimeRepository
        val vm = GenreDetailViewModel(repo, SavedStateHandle(mapOf("slug" to "fantasy")))
        b.await { !vm.state.value.loading }
        val loaded = vm.state.value.copy(items = vm.state.value.items + vm.state.value.items.map { it.copy(key = it.key + "x") } +
            vm.state.value.items.map { it.copy(key = it.key + "y") })

        // 12 items listed: reaching the 5th is too far from the end, the 6th is within 6 of it.
        vm._state.value = loaded
        vm.notifyVisible(5)
        assertEquals(false, vm.state.value.loadingMore)
        vm.notifyVisible(6)
        assertEquals(true, vm.state.value.loadingMore)

        // While one page loads, or on the last page, or during the first load, nothing is asked.
        for (state in listOf(loaded.copy(loadingMore = true), loaded.copy(page = 2), loaded.copy(loading = true))) {
            vm._state.value = state
            vm.notifyVisible(12)
            assertEquals(state, vm.state.value)
        }
    }
}
