/*
 * Checks that fetching one anime's detail through the repository asks for the right path and maps
 * the server's JSON into the domain detail. A MockWebServer serves one canned body, and Retrofit
 * with a lenient JSON converter builds the API against it. The repository also gets DAOs from a
 * directly constructed database implementation. The call must succeed, because the result is cast
 * straight to ApiResult.Success.
 */
package app.anime.repo

import anime.model.AnimeSeason
import anime.model.GenreRef
import app.core.ApiResult
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import top.valromex.donghova.core.data.local.DonghovaDatabase_Impl
import top.valromex.donghova.features.anime.data.AnimeApi

@RunWith(RobolectricTestRunner::class)
class AnimeRepositoryTest {
    @Test fun detailIsMapped() = runBlocking {
        val server = MockWebServer()
        // The body covers the mapping's edge cases. The banner is blank, and the asserts expect
        // the poster instead. The synopsis is HTML, and only its text is kept. The type " Movie"
        // has a leading space and still counts as a movie. The genre with an empty slug is
        // dropped. Seasons and studios sit beside "data", not inside it.
        server.enqueue(MockResponse().setBody("""{"success":true,"data":{"id":"a1","slug":"star-road",
            "title":"Star Road","poster_url":"p.jpg","banner_url":" ","synopsis":"<p>Hi</p>","type":" Movie",
            "genres":[{"slug":"action","name":"Action"},{"slug":"","name":"No slug"}]},
            "seasons":[{"id":"s1","season_number":2}],"studios":[{"name":"Studio"}]}"""))
        server.start()
        // ignoreUnknownKeys lets the converter skip fields the API's models don't declare. The
        // base URL ends in a slash so Retrofit resolves the API's relative paths under /api/v1/.
        val api = Retrofit.Builder().baseUrl(server.url("/api/v1/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build().create(AnimeApi::class.java)
        val db = DonghovaDatabase_Impl()
        val repo = AnimeRepository(api, db.animeDao(), db.animeDetailDao(), db.animeEpisodeDao(), db.cacheInfoDao())

        val detail = (repo.fetchAnimeDetail("star-road") as ApiResult.Success).data
        assertEquals("/api/v1/anime/star-road", server.takeRequest().path)
        // Only season_number 2 and the id come from the server; the second field is 0 and the
        // label is built from the number.
        assertEquals(listOf(AnimeSeason(2, 0, "s1", "فصل 2")), detail.seasons)
        assertEquals(listOf(GenreRef("action", "Action", null)), detail.genreRefs)
        assertEquals(listOf("Studio"), detail.studios)
        assertEquals("p.jpg", detail.banner)
        assertEquals("Hi", detail.description)
        assertTrue(detail.isMovie)

        server.shutdown()
    }
}
