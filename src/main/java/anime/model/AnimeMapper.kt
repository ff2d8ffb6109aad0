/*
 * Each mapper fills required model fields with empty strings or fixed defaults when the record
 * lacks them, so callers never see nulls there. stripHtml applies its replacements in a fixed
 * order: shortcodes, then line-break tags, then the remaining tags, then entities, then
 * whitespace.
 */
package anime.model

import top.valromex.donghova.features.anime.data.AnimeDto
import top.valromex.donghova.features.anime.data.GenreDto

// Mapping from network DTOs to view models. Descriptions that arrive as
// HTML/`[caption]` markup are cleaned into plain text.

fun AnimeDto.toAnime(): Anime {
    // Trimmed, lowercased form of dimension, so " 3D " becomes "3d"; any other value is turned
    // into null below.
    val isHd = dimension?.trim()?.lowercase()
    // Images fall back in turn, with blanks counted as missing: backdrop tries backdrop, then
    // banner, then poster, and banner tries them the other way round. The short description wins
    // unless it is null or strips to blank, in which case the synopsis is used.
    return Anime(
        id = id ?: "",
        slug = slug ?: "",
        title = title ?: "",
        titleEn = titleEn ?: titleOriginal,
        poster = posterUrl,
        backdrop = backdropUrl.nullIfBlank() ?: bannerUrl.nullIfBlank() ?: posterUrl,
        banner = bannerUrl.nullIfBlank() ?: backdropUrl.nullIfBlank() ?: posterUrl,
        rating = imdbRating ?: rating,
        year = releaseYear,
        totalEpisodes = totalEpisodes ?: 0,
        totalSeasons = totalSeasons,
        status = status ?: "airing",
        type = type ?: "series",
        genres = genres?.mapNotNull { it.name } ?: emptyList(),
        description = stripHtml(shortDescription)?.takeIf { it.isNotBlank() }
            ?: stripHtml(synopsis),
        ageRating = ageRating,
        viewCount = viewCount,
        likeCount = likeCount,
        latestSeasonNumber = latestSeasonNumber,
        latestEpisodeNumber = latestEpisodeNumber,
        dimension = when (isHd) {
            "2d", "3d" -> isHd
            else -> null
        },
        matchedTitle = matchedTitle?.takeIf { it.isNotBlank() },
        reason = reason?.takeIf { it.isNotBlank() },
    )
}

/**
 * A missing count becomes 0 and missing strings become empty; only the icon URL stays nullable,
 * and a blank one is treated as absent.
 */
fun GenreDto.toGenre(): Genre = Genre(
    animeCount = animeCount ?: 0,
    slug = slug ?: "",
    name = name ?: "",
    iconUrl = iconUrl.nullIfBlank(),
    id = id ?: "",
)

/**
 * Returns null for both null and blank strings such as "  ", so the ?: fallbacks move on to the
 * next choice.
 */
private fun String?.nullIfBlank(): String? = takeIf { !it.isNullOrBlank() }

/** Matches opening and closing WordPress-style shortcodes such as `[caption ...]`. */
val shortcodeRegex = Regex(
    "(?i)\\[/?(?:caption|wp_caption|gallery|embed|video|audio|playlist|" +
        "wpvideo|youtube|vc_[a-z_]+|et_pb_[a-z_]+|contact-form-7|toc)" +
        "(?:\\s[^\\]]*)?]",
)

/**
 * Removes HTML tags, shortcodes and common entities from [html],
 * leaving plain text.
 */
fun stripHtml(html: String?): String? {
    if (html == null) return null
    var out = html
    // Shortcodes (caption, gallery, embed, vc_, et_pb_, …) are replaced by a space.
    out = out.replace(shortcodeRegex, " ")
    // Line-break tags become newlines and paragraph ends become a blank line before the other tags
    // are removed, which keeps the paragraph layout.
    out = out.replace(Regex("(?i)<br\\s*/?>"), "\n")
    out = out.replace(Regex("(?i)</p>"), "\n\n")
    // Drops every remaining tag but keeps the text between tags.
    out = out.replace(Regex("<[^>]*>"), "")
    // Only these named entities are decoded; any other entity stays as written.
    out = out
        .replace("&nbsp;", " ")
        .replace("&zwnj;", "‌") // zero-width non-joiner (U+200C)
        .replace("&amp;", "&")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
    // collapse runs of spaces/tabs and excess blank lines
    out = out.replace(Regex("[ \\t]+"), " ")
    // Three or more newlines shrink to two; a </p> followed by <br> gives "\n\n\n", which ends up
    // as one blank line.
    out = out.replace(Regex("\\n{3,}"), "\n\n")
    // Trim removes the spaces and newlines left at the edges by shortcodes and tags; a blank input
    // returns an empty string, not null.
    return out.trim()
}

/** The mapping helpers in the object form the repository calls. */
object AnimeMapper {
    fun toGenre(dto: GenreDto): Genre = dto.toGenre()

    /** Blank URLs count as missing. */
    fun cleanUrl(url: String?): String? = url.nullIfBlank()

    fun cleanText(html: String?): String? = stripHtml(html)
}
