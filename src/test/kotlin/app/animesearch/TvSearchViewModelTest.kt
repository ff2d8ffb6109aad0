/*
 * Drives the search view model against the in-process backend that Browse starts. First it waits
 * for the type filters to arrive. Then it searches by text, narrows the results by one type, and
 * checks that a query with no match gives an empty list without an error.
 */
package app.animesearch

import app.anime.repo.AnimeRepository
import app.browse.Browse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TvSearchViewModelTest {
    @Test fun searchesByTextThenNarrowsByType() = Browse().use { b ->
        val vm = TvSearchViewModel(b.di.coreRepositoryProvider.get() as AnimeRepository)
        b.await { vm.state.value.types.isNotEmpty() }
        assertEquals(listOf("series", "movie", "special"), vm.state.value.types.map { it.key })

        vm.onQuery("st")
        // Waiting for loading to be false as well as for results keeps the check from reading a
        // list left over from before the query.
        b.await { !vm.state.value.loading && vm.state.value.results.isNotEmpty() }
        assertEquals(setOf("little-alchemist", "star-wanderer"), vm.state.value.results.map { it.route }.toSet())

        vm.onType("movie")
        b.await { !vm.state.value.loading && vm.state.value.results.size == 1 }
        assertEquals("star-wanderer", vm.state.value.results.single().route)

        vm.onQuery("nothing like this")
        b.await { !vm.state.value.loading && vm.state.value.results.isEmpty() }
        // An empty list with error false separates "nothing matched" from a failed request.
        assertTrue(!vm.state.value.error)
    }
}
