/*
 * Holds one anime as shown in lists and cards; the mapper fills it from a network record, so
 * missing ids and titles arrive as empty strings and images fall back to the poster.
 */
package anime.model

/**
 * Nullable fields mean the source had no value; after mapping, dimension is only "2d", "3d" or
 * null.
 */
data class Anime(
    val id: String,
    val slug: String,
    val title: String,
    val titleEn: String?,
    val poster: String?,
    val backdrop: String?,
    val banner: String?,
    val rating: Double?,
    val year: Int?,
    val totalEpisodes: Int,
    val totalSeasons: Int?,
    val status: String,
    val type: String,
    val genres: List<String>,
    val description: String?,
    val ageRating: String?,
    val viewCount: Long?,
    val likeCount: Long?,
    val latestSeasonNumber: Int?,
    val latestEpisodeNumber: Int?,
    /** "2d" / "3d" / null */
    val dimension: String?,
    val matchedTitle: String?,
    val reason: String?,
)
