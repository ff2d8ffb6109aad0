/*
 * Holds the full record of one anime for a detail view, with ratings from several sources,
 * external ids and release facts alongside the fields that Anime also carries.
 */
package anime.model

/**
 * No field has a default, so every one must be passed.
 */
data class AnimeDetail(
    val id: String,
    val slug: String,
    val title: String,
    val titleEn: String?,
    val titleOriginal: String?,
    val alternativeTitles: List<String>,
    val poster: String?,
    val backdrop: String?,
    val banner: String?,
    val description: String?,
    val rating: Double?,
    val year: Int?,
    val status: String,
    val type: String,
    val genres: List<String>,
    val studios: List<String>,
    val seasons: List<AnimeSeason>,
    val totalEpisodes: Int,
    val totalSeasons: Int?,
    val viewCount: Long?,
    val likeCount: Long?,
    val isFeatured: Boolean,
    val runtime: Int?,
    val language: String?,
    val country: String?,
    val source: String?,
    val airDay: String?,
    val producer: String?,
    val ageRating: String?,
    val imdbRating: Double?,
    val imdbVotes: Int?,
    val imdbId: String?,
    val malId: Int?,
    val malRating: Double?,
    val malVotes: Int?,
    val metacriticRating: Double?,
    val awards: String?,
    val dimension: String?,
    val isMovie: Boolean,
    val genreSlug: String?,
    val genreRefs: List<GenreRef>,
    val releaseDate: String?,
)
