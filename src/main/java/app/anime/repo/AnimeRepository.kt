/*
 * Wraps the remote anime API so callers get ApiResult values instead of exceptions, and turns raw
 * detail and season payloads into domain models. Each fetch runs one API call inside the same try
 * chain. HTTP errors go through ApiErrorMapper, I/O errors become NetworkError and anything else
 * becomes UnknownError, each with a fixed fallback message when the exception has none. The anime
 * type list is the only shared state: it is kept after the first successful load and served from
 * memory afterwards. Detail responses pass through a private flattening step that fills in
 * defaults for missing fields.
 */
package app.anime.repo

import anime.model.AnimeDetail
import anime.model.AnimeMapper
import anime.model.AnimeSeason
import anime.model.GenreRef
import app.auth.ApiErrorMapper
import dao.AnimeDao
import dao.AnimeDetailDao
import dao.AnimeEpisodeDao
import dao.CacheInfoDao
import kotlinx.serialization.json.Json
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.NotFoundFailure as NotFoundError
import app.auth.UnknownFailure as UnknownError
import retrofit2.HttpException
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.anime.data.AnimeDetailWrapDto
import top.valromex.donghova.features.anime.data.AnimeTypeDto
import top.valromex.donghova.features.anime.data.SeasonDto
import util.BitmapUtils
import java.io.IOException

class AnimeRepository(
    private val api: AnimeApi,
    private val animeDao: AnimeDao,
    private val animeDetailDao: AnimeDetailDao,
    private val animeEpisodeDao: AnimeEpisodeDao,
    private val cacheInfoDao: CacheInfoDao
) {
    // Filled after the first successful fetch of anime types
    @Volatile
    private var cachedAnimeTypes: List<AnimeTypeDto>? = null

    suspend fun fetchGenres() = try {
        // Each genre DTO is converted with AnimeMapper.toGenre, and an empty data list yields a
        // success holding an empty list.
        ApiSuccess(api.genres().data.map { AnimeMapper.toGenre(it) })
    } catch (e: HttpException) {
        // Non-2xx responses are translated by ApiErrorMapper, while transport failures land in the
        // IOException branch below.
        ApiFailure(ApiErrorMapper.toDomainError(e))
    } catch (e: IOException) {
        ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
    } catch (e: Throwable) {
        ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
    }

    /**
     * Returns a plain list rather than ApiResult, and any failure becomes an empty list, so
     * callers cannot tell an error from a server with no types.
     */
    suspend fun fetchAnimeTypes(): List<AnimeTypeDto> {
        // A cached list skips the network call. Only a successful response is stored, so after a
        // failure the next call asks the server again.
        cachedAnimeTypes?.let { return it }
        val result = try {
            // Always asks for the anime count of each type.
            ApiSuccess(api.animeTypes(1).data)
        } catch (e: HttpException) {
            ApiFailure(ApiErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
        }
        val data = (result as? ApiSuccess)?.data
        // A successful but empty list is cached too, so later calls keep returning it without
        // refetching.
        if (data != null) cachedAnimeTypes = data
        return data ?: emptyList()
    }

    suspend fun fetchHomepage(sort: String, currentType: String) =
        try {
            // Each section in the response is converted by BitmapUtils.toHomeSection, and sort and
            // currentType are passed to the API unchanged.
            ApiSuccess(api.homepage(sort, currentType).data.map { BitmapUtils.toHomeSection(it) })
        } catch (e: HttpException) {
            ApiFailure(ApiErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
        }

    /**
     * The try covers only the network call. The mapping in let runs afterwards, so an exception
     * thrown while flattening the payload propagates instead of becoming an ApiFailure.
     */
    suspend fun fetchAnimeDetail(id: String): ApiResult<AnimeDetail> = try {
        ApiSuccess(api.detail(id))
    } catch (e: HttpException) {
        ApiFailure(ApiErrorMapper.toDomainError(e))
    } catch (e: IOException) {
        ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
    } catch (e: Throwable) {
        ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
    }.let { result ->
        when (result) {
            is ApiFailure -> result
            is ApiSuccess -> {
                val detail = result.data.toAnimeDetail()
                // A response without anime data becomes NotFoundError with a fixed message rather
                // than a success.
                detail?.let { ApiSuccess(it) }
                    ?: ApiFailure(NotFoundError("دونگهوا پیدا نشد"))
            }
        }
    }

    /**
     * Page has no default and must be given, and limit defaults to 30.
     */
    suspend fun searchAnime(
        search: String? = null,
        type: String? = null,
        genre: String? = null,
        page: Int,
        limit: Int = 30
    ) = try {
        // Blank search, type and genre strings are sent as null, so a search of "  " is passed as
        // null rather than as spaces. The third and last query arguments are always null.
        ApiSuccess(
            api.query(
                search?.takeIf { it.isNotBlank() },
                type?.takeIf { it.isNotBlank() },
                null,
                genre?.takeIf { it.isNotBlank() },
                page,
                limit,
                null
            )
        )
    } catch (e: HttpException) {
        ApiFailure(ApiErrorMapper.toDomainError(e))
    } catch (e: IOException) {
        ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
    } catch (e: Throwable) {
        ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
    }

    /**
     * One page of the anime in a genre.
     */
    suspend fun fetchAnimeList(slug: String, page: Int) = try {
        ApiSuccess(api.genreAnime(slug, page))
    } catch (e: HttpException) {
        ApiFailure(ApiErrorMapper.toDomainError(e))
    } catch (e: IOException) {
        ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
    } catch (e: Throwable) {
        ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
    }

    // Flattens the detail payload into the domain model; null when the payload carries no anime
    private fun AnimeDetailWrapDto.toAnimeDetail(): AnimeDetail? {
        // This null is what fetchAnimeDetail turns into NotFoundError.
        val anime = data ?: return null
        val alternativeTitlesRaw = anime.alternativeTitles
        val alternativeTitles: List<String> =
            if (alternativeTitlesRaw != null && !alternativeTitlesRaw.isBlank() && alternativeTitlesRaw != "[]") {
                try {
                    Json.decodeFromString<List<String>>(alternativeTitlesRaw)
                } catch (e: Throwable) {
                    emptyList()
                }
            } else {
                emptyList()
            }
        // Backdrop prefers its own cleaned URL, then the cleaned banner, then the uncleaned
        // poster. bannerUrl below uses the same chain with the first two swapped, so either image
        // fills in for the other.
        val backdropUrl = AnimeMapper.cleanUrl(anime.backdropUrl)
            ?: AnimeMapper.cleanUrl(anime.bannerUrl)
            ?: anime.posterUrl
        val bannerUrl = AnimeMapper.cleanUrl(anime.bannerUrl)
            ?: AnimeMapper.cleanUrl(anime.backdropUrl)
            ?: anime.posterUrl
        // A synopsis that is blank after cleaning falls back to the cleaned short description,
        // which may itself be null.
        val synopsis = AnimeMapper.cleanText(anime.synopsis)?.takeUnless { it.isBlank() }
            ?: AnimeMapper.cleanText(anime.shortDescription)
        // Only 2d and 3d are kept, matched after trimming and lowercasing, so " 3D " becomes "3d"
        // while "4d" or a missing value becomes null.
        val dimension = when (anime.dimension?.trim()?.lowercase()) {
            "2d" -> "2d"
            "3d" -> "3d"
            else -> null
        }
        // Without an explicit flag, the type string decides whether this is a movie
        val isMovie = anime.isMovie ?: anime.type?.trim()?.lowercase().let { it == "movie" || it == "movies" }
        // The primary slug comes from the first genre with a non-blank slug even if its name is
        // blank. genreRefs below keeps only genres with both, so the two can disagree about which
        // genre comes first.
        val primaryGenreSlug = anime.genres?.firstOrNull { !it.slug.isNullOrBlank() }?.slug
        val genreRefs = (anime.genres ?: emptyList())
            .filter { !it.slug.isNullOrBlank() && !it.name.isNullOrBlank() }
            .map { GenreRef(it.slug!!, it.name!!, AnimeMapper.cleanUrl(it.iconUrl)) }
        // Arguments are positional and must follow the AnimeDetail constructor order. Missing
        // values default to "" for id, slug and title, "airing" for status, "series" for type and
        // 0 for episodes. Rating prefers imdbRating over rating, and studios and seasons come from
        // the wrapper rather than the anime object.
        return AnimeDetail(
            anime.id ?: "",
            anime.slug ?: "",
            anime.title ?: "",
            anime.titleEn ?: anime.titleOriginal,
            anime.titleOriginal,
            alternativeTitles,
            anime.posterUrl,
            backdropUrl,
            bannerUrl,
            synopsis,
            anime.imdbRating ?: anime.rating,
            anime.releaseYear,
            anime.status ?: "airing",
            anime.type ?: "series",
            anime.genres?.mapNotNull { it.name } ?: emptyList(),
            studios?.mapNotNull { it.name } ?: emptyList(),
            seasons?.map { it.toAnimeSeason() } ?: emptyList(),
            anime.totalEpisodes ?: 0,
            anime.totalSeasons,
            anime.viewCount,
            anime.likeCount,
            anime.isFeatured ?: false,
            anime.runtime,
            anime.language,
            anime.country,
            anime.source,
            anime.airDay,
            anime.producer,
            anime.ageRating,
            anime.imdbRating,
            anime.imdbVotes,
            anime.imdbId,
            anime.malId,
            anime.malRating,
            anime.malVotes,
            anime.metacriticRating,
            anime.awards,
            dimension,
            isMovie,
            primaryGenreSlug,
            genreRefs,
            anime.releaseDate
        )
    }

    /**
     * The season number is number, then seasonNumber, then 1, and the episode count is
     * episodesCount, then totalEpisodes, then 0. A missing title is built from that same number,
     * so seasonNumber 2 with no title gives a title ending in 2.
     */
    private fun SeasonDto.toAnimeSeason(): AnimeSeason = AnimeSeason(
        number ?: seasonNumber ?: 1,
        episodesCount ?: totalEpisodes ?: 0,
        id ?: "",
        title ?: "فصل ${number ?: seasonNumber ?: 1}"
    )
}
