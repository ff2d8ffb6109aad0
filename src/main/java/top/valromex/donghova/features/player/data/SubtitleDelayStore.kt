/*
 * Reads and writes per-series subtitle delays through the repository's raw string API under the
 * sub_delays key; every call decodes the full list again, so nothing is cached between calls.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Per-series applied subtitle offset (ms). Stored locally as a JSON list of
 *  series/offset entries (recently-changed series moved to the front, capped at 200). */
object SubtitleDelayStore {
    val json = Json { encodeDefaults = true }

    fun getDelayMs(repo: PlayerPrefsRepository, seriesKey: String?): Long {
        if (seriesKey.isNullOrBlank()) return 0L
        // A missing entry reads as 0, and stored values are clamped on read, so 15000 returns
        // 10000.
        return (loadDelays(repo).firstOrNull { it.series == seriesKey }?.ms ?: 0L).coerceIn(-10_000L, 10_000L)
    }

    fun saveDelay(repo: PlayerPrefsRepository, seriesKey: String?, ms: Long) {
        if (seriesKey.isNullOrBlank()) return
        val next = loadDelays(repo)
            .filterNot { it.series == seriesKey }
            .let { if (ms == 0L) it else listOf(PlayerMemory.Delay(seriesKey, ms)) + it }
            .take(200)
        repo.putRawString(
            "sub_delays",
            next.takeIf { it.isNotEmpty() }?.let {
                json.encodeToString(ListSerializer(PlayerMemory.Delay.serializer()), it)
            },
        )
    }

    fun loadDelays(repo: PlayerPrefsRepository): List<PlayerMemory.Delay> =
        repo.getRawString("sub_delays")?.let { raw ->
            runCatching {
                // Undecodable JSON yields an empty list.
                json.decodeFromString(ListSerializer(PlayerMemory.Delay.serializer()), raw)
            }.getOrNull()
        } ?: emptyList()
}
