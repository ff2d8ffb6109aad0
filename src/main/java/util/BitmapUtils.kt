/*
 * Decodes the raw items of a home section by its type: a tv_channels section holds channels, any
 * other section anime cards. Items that do not decode are left out, and channels without a slug
 * too, since they cannot be opened.
 */
package util

import anime.model.toAnime
import app.channels.ChannelInfo
import app.data.HomeRow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import top.valromex.donghova.features.anime.data.AnimeDto
import top.valromex.donghova.features.anime.data.HomeSectionDto
import top.valromex.donghova.features.tvchannels.data.TvChannelDto

object BitmapUtils {
    private val json = Json { ignoreUnknownKeys = true }

    fun toHomeSection(section: HomeSectionDto): HomeRow {
        val items = (section.items as? JsonArray).orEmpty()
        return if (section.sectionType == "tv_channels") {
            HomeRow(section.sectionKey, section.sectionType, section.title, emptyList(),
                items.mapNotNull { decode<TvChannelDto>(it)?.toChannelInfo() })
        } else {
            HomeRow(section.sectionKey, section.sectionType, section.title,
                items.mapNotNull { decode<AnimeDto>(it)?.toAnime() }, emptyList())
        }
    }

    private inline fun <reified T> decode(item: JsonElement): T? =
        runCatching { json.decodeFromJsonElement<T>(item) }.getOrNull()
}

/** Null when the channel has no slug to open it by. */
fun TvChannelDto.toChannelInfo(): ChannelInfo? {
    val slug = slug?.takeIf { it.isNotBlank() } ?: return null
    return ChannelInfo(id = id ?: slug, slug = slug, name = name ?: slug, logo = logo?.takeIf { it.isNotBlank() }, streamUrl = streamUrl)
}
