/*
 * Immutable snapshot of the TV detail screen, covering load and error flags, the detail, seasons,
 * selected season episodes, per-episode watch progress and the favorite flag.
 */
package app.player.ui

import app.model.AnimeDetail
import top.valromex.donghova.features.player.data.EpisodeDto

data class TvDetailState(
    val loading: Boolean = true,
    val error: String? = null,
    val detail: AnimeDetail? = null,
    val seasons: List<TvSeason> = emptyList(),
    val selectedSeason: Int = 0,
    val episodes: List<EpisodeDto> = emptyList(),
    val loadingEpisodes: Boolean = false,
    val watch: Map<String, TvEpisodeWatch> = emptyMap(),
    val isFavorite: Boolean = false,
)
