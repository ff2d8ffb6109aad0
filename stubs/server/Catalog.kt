/*
 * Stands in for the app's backend catalog: the seed file (server/seed.json on the class path) read
 * into plain classes, and the JSON the app's DTOs decode (anime, seasons, episodes, video files,
 * subtitles, genres, types, home sections, schedule, tv channels), computed from it.
 */
package server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import java.util.Calendar

@Serializable
internal class Seed(
    @SerialName("max_sessions") val maxSessions: Int = 3,
    val users: List<SeedUser>,
    val genres: List<SeedGenre>,
    val types: List<SeedType>,
    val qualities: List<String>,
    val subtitles: List<SeedSub>,
    val anime: List<SeedAnime>,
    val channels: List<SeedChannel>,
    @SerialName("profile_defaults") val profileDefaults: JsonObject,
)

@Serializable
internal class SeedUser(
    val id: String, val name: String, val username: String, val email: String,
    val phone: String = "", val verified: Boolean = true,
    /** Player profiles besides the default one (name and settings over the defaults). */
    val profiles: List<JsonObject> = emptyList(),
)

@Serializable
internal class SeedGenre(val id: String, val slug: String, val name: String)

@Serializable
internal class SeedType(val key: String, val label: String, @SerialName("label_en") val labelEn: String)

@Serializable
internal class SeedSub(val lang: String, val label: String, val default: Boolean = false, val cues: List<JsonArray>)

@Serializable
internal class SeedAnime(
    val id: String, val slug: String, val title: String, @SerialName("title_en") val titleEn: String,
    val type: String, val status: String, val genres: List<String>, val year: Int, val rating: Double,
    val featured: Boolean = false, val synopsis: String, val poster: String, val backdrop: String,
    val views: Long = 0, @SerialName("air_day") val airDay: Int? = null, @SerialName("air_time") val airTime: String? = null,
    val seasons: List<SeedSeason>,
)

@Serializable
internal class SeedSeason(val id: String, val number: Int, val title: String, val episodes: List<SeedEpisode>)

@Serializable
internal class SeedEpisode(
    val id: String, val number: Int, val title: String, val duration: Int, val free: Boolean = true,
    val tracks: List<String> = emptyList(),
    /** Qualities listed whose files the server doesn't serve (404), and those whose first request fails (503). */
    val unserved: List<String> = emptyList(), @SerialName("fail_once") val failOnce: List<String> = emptyList(),
)

@Serializable
internal class SeedChannel(
    val id: String, val slug: String, val name: String, val logo: String, val stream: String, val category: String,
)

/** One episode with the season and anime it belongs to. */
internal class EpisodeRef(val anime: SeedAnime, val season: SeedSeason, val episode: SeedEpisode)

/** Kotlin values (strings, numbers, booleans, maps, lists, JSON) to a JSON tree. */
internal fun js(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to js(it.value) })
    is Iterable<*> -> JsonArray(v.map(::js))
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to js(it.second) })

internal class Catalog(val seed: Seed, private val base: String) {
    val episodes: Map<String, EpisodeRef> = seed.anime.flatMap { a ->
        a.seasons.flatMap { s -> s.episodes.map { e -> e.id to EpisodeRef(a, s, e) } }
    }.toMap()

    /** Likes per anime id, kept by the server's vote store. */
    var likes: (String) -> Long = { 0L }

    fun url(path: String) = if (path.isEmpty() || path.startsWith("http")) path else base + path

    fun anime(idOrSlug: String): SeedAnime? = seed.anime.firstOrNull { it.id == idOrSlug || it.slug == idOrSlug }

    fun season(id: String): Pair<SeedAnime, SeedSeason>? =
        seed.anime.firstNotNullOfOrNull { a -> a.seasons.firstOrNull { it.id == id }?.let { a to it } }

    fun genre(slug: String) = seed.genres.firstOrNull { it.slug == slug || it.id == slug }

    private fun latest(a: SeedAnime) = a.seasons.last().let { it to it.episodes.last() }

    fun genreJson(g: SeedGenre) = obj(
        "id" to g.id, "slug" to g.slug, "name" to g.name, "icon_url" to null,
        "anime_count" to seed.anime.count { g.slug in it.genres },
    )

    fun animeJson(a: SeedAnime): JsonObject {
        val (season, episode) = latest(a)
        return obj(
            "id" to a.id, "slug" to a.slug, "title" to a.title, "title_en" to a.titleEn, "title_original" to a.titleEn,
            "poster_url" to url(a.poster), "backdrop_url" to url(a.backdrop), "banner_url" to url(a.backdrop),
            "rating" to a.rating, "release_year" to a.year,
            "total_episodes" to a.seasons.sumOf { it.episodes.size }, "total_seasons" to a.seasons.size,
            "status" to a.status, "type" to a.type, "is_movie" to (a.type == "movie"), "is_featured" to a.featured,
            "genres" to a.genres.mapNotNull { genre(it) }.map { obj("id" to it.id, "slug" to it.slug, "name" to it.name) },
            "short_description" to a.synopsis.substringBefore('.').take(120), "synopsis" to a.synopsis,
            "view_count" to a.views, "like_count" to likes(a.id),
            "latest_season_number" to season.number, "latest_episode_number" to episode.number,
        )
    }

    /** A page of [items] with its meta; pages count from 1. */
    fun page(items: List<SeedAnime>, page: Int, size: Int): JsonObject {
        val p = page.coerceAtLeast(1)
        val s = size.coerceIn(1, 100)
        val total = items.size
        return obj(
            "success" to true,
            "data" to items.drop((p - 1) * s).take(s).map(::animeJson),
            "meta" to obj("page" to p, "page_size" to s, "total" to total, "total_pages" to (total + s - 1) / s),
        )
    }

    /** The catalog filtered as `anime?q=&type=&status=&genre=` asks. */
    fun query(q: String?, type: String?, status: String?, genre: String?): List<SeedAnime> {
        val text = q?.trim()?.lowercase().orEmpty()
        return seed.anime.filter { a ->
            (text.isEmpty() || listOf(a.title, a.titleEn, a.slug).any { text in it.lowercase() }) &&
                (type.isNullOrBlank() || a.type == type) &&
                (status.isNullOrBlank() || a.status == status) &&
                (genre.isNullOrBlank() || genre in a.genres)
        }
    }

    fun types(counts: Boolean) = obj(
        "success" to true,
        "data" to seed.types.mapIndexed { i, t ->
            obj(
                "id" to (i + 1).toString(), "key" to t.key, "label" to t.label, "label_en" to t.labelEn,
                "icon" to null, "sort_order" to i,
                "anime_count" to if (counts) seed.anime.count { it.type == t.key } else null,
            )
        },
    )

    fun seasonJson(a: SeedAnime, s: SeedSeason) = obj(
        "id" to s.id, "anime_id" to a.id, "number" to s.number, "season_number" to s.number,
        "season_type" to if (a.type == "series") "tv" else a.type, "title" to s.title,
        "episode_count" to s.episodes.size, "episodes_count" to s.episodes.size, "total_episodes" to s.episodes.size,
    )

    fun videoFiles(e: SeedEpisode) = seed.qualities.mapIndexed { i, q ->
        obj(
            "id" to "${e.id}-$q", "episode_id" to e.id, "quality" to q,
            "file_url" to url("media/${e.id}/$q.mp4"), "fallback_url" to null,
            "has_subtitle" to seed.subtitles.isNotEmpty(), "subtitle_type" to "soft", "is_primary" to (i == 0),
            "file_size" to e.duration.toLong() * (300_000L shr i),
        )
    }

    /** An episode; [open] tells whether the caller may have its files. */
    fun episodeJson(r: EpisodeRef, open: Boolean) = obj(
        "id" to r.episode.id, "season_id" to r.season.id, "episode_number" to r.episode.number,
        "title" to r.episode.title, "duration" to r.episode.duration,
        "thumbnail_url" to url("images/episodes/${r.episode.id}.jpg"), "is_free" to r.episode.free,
        "view_count" to r.anime.views / 3, "like_count" to 0,
        "video_files" to if (open) videoFiles(r.episode) else emptyList(), "translation_status" to "done",
    )

    fun subtitles(episodeId: String) = seed.subtitles.map { s ->
        obj(
            "id" to "$episodeId-${s.lang}", "language" to s.lang, "language_label" to s.label, "label" to s.label,
            "file_url" to url("api/v1/subtitles/$episodeId-${s.lang}/vtt"), "format" to "vtt", "is_default" to s.default,
        )
    }

    /** WebVTT text of subtitle `<episodeId>-<lang>`, or null when there is none. */
    fun vtt(id: String): String? {
        val sub = seed.subtitles.firstOrNull { id == "${id.substringBeforeLast('-')}-${it.lang}" } ?: return null
        if (episodes[id.substringBeforeLast('-')] == null) return null
        fun t(s: Double): String {
            val ms = (s * 1000).toLong()
            return "%02d:%02d:%02d.%03d".format(ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000)
        }
        return "WEBVTT\n\n" + sub.cues.mapIndexed { i, c ->
            "${i + 1}\n${t(c[0].jsonPrimitive.double)} --> ${t(c[1].jsonPrimitive.double)}\n${c[2].jsonPrimitive.content}\n"
        }.joinToString("\n")
    }

    fun channelJson(c: SeedChannel) = obj(
        "id" to c.id, "slug" to c.slug, "name" to c.name, "logo" to url(c.logo), "logo_url" to url(c.logo),
        "stream_url" to url(c.stream), "category" to c.category, "is_live" to true,
    )

    /** Home sections; the channel section only when [features] names tv_channels. */
    fun homepage(features: String?): JsonObject {
        val byLatest = seed.anime.sortedByDescending { latest(it).second.id.toInt() }
        val sections = mutableListOf(
            obj("section_key" to "hero", "section_type" to "hero", "title" to "",
                "items" to seed.anime.filter { it.featured }.map(::animeJson)),
            obj("section_key" to "latest", "section_type" to "anime", "title" to "تازه‌ترین قسمت‌ها",
                "items" to byLatest.take(10).map(::animeJson)),
            obj("section_key" to "popular", "section_type" to "anime", "title" to "محبوب‌ترین‌ها",
                "items" to seed.anime.sortedByDescending { it.rating }.take(10).map(::animeJson)),
            obj("section_key" to "movies", "section_type" to "anime", "title" to "سینمایی و ویژه",
                "items" to seed.anime.filter { it.type != "series" }.map(::animeJson)),
        )
        if (features.orEmpty().split(',').any { it.trim() == "tv_channels" }) {
            sections += obj("section_key" to "tv_channels", "section_type" to "tv_channels", "title" to "پخش زنده",
                "items" to seed.channels.map(::channelJson))
        }
        return obj("success" to true, "data" to sections)
    }

    /**
     * The week's schedule: one item per airing anime with its weekday (0 = Saturday … 6 = Friday),
     * time and latest episode; is_new marks the ones whose day of this week has come.
     */
    fun schedule(): JsonObject {
        val today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7) // Saturday (7) -> 0
        val days = listOf("saturday", "sunday", "monday", "tuesday", "wednesday", "thursday", "friday")
        val items = seed.anime.filter { it.airDay != null && it.status == "ongoing" }
            .sortedWith(compareBy({ it.airDay }, { it.airTime }))
            .map { a ->
                val (s, e) = latest(a)
                obj(
                    "id" to a.id, "anime_id" to a.id, "slug" to a.slug, "title" to a.title,
                    "poster_url" to url(a.poster), "weekday" to a.airDay, "day" to days[a.airDay!!],
                    "time" to a.airTime, "season_number" to s.number, "episode_number" to e.number,
                    "episode_id" to e.id, "is_new" to (a.airDay <= today),
                )
            }
        return obj("success" to true, "data" to items)
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun load(base: String): Catalog {
            val text = Catalog::class.java.getResourceAsStream("/server/seed.json")!!.reader(Charsets.UTF_8).readText()
            return Catalog(json.decodeFromString(Seed.serializer(), text), base)
        }
    }
}
