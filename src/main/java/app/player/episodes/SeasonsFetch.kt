/*
 * Loads the anime detail for the view model's slug, then its seasons, and finally refreshes
 * playback. A detail failure stores an error and stops everything else. Once the detail succeeds,
 * the vote status is fetched in a separate coroutine while the seasons are turned into labelled
 * items and stored.
 */
package app.player.episodes

import anime.model.AnimeDetail
import app.auth.ApiErrorMapper
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownApiError
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.SeasonsResponseDto

internal class SeasonsFetch(private val vm: PlayerViewModel, private val scope: CoroutineScope) {
    suspend operator fun invoke() {
        val anime =
            when (val d = vm.repo.fetchAnimeDetail(vm.slug)) {
                is ApiFailure -> {
                    vm.state.value = TvDetailState(loading = false, error = d.error.message)
                    return
                }

                is ApiSuccess<*> -> d.data as AnimeDetail
            }
        // Replaces the whole state instead of copying it, so any field besides loading and detail
        // takes the constructor default of TvDetailState.
        vm.state.value = TvDetailState(loading = false, detail = anime)

        // Launched in scope rather than awaited, so the seasons request does not wait for the vote
        // status.
        scope.launch { VoteStatusFetch(vm, anime).invoke() }

        val s =
            try {
                ApiSuccess(vm.playerApi.animeSeasons(anime.id))
            } catch (e: HttpException) {
                ApiFailure(ApiErrorMapper.map(e))
            } catch (e: IOException) {
                ApiFailure(
                    NetworkError(
                        e.message
                            ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647",
                    ),
                )
            } catch (e: Throwable) {
                ApiFailure(UnknownApiError(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
            }

        when (s) {
            is ApiFailure -> Unit
            is ApiSuccess<*> -> {
                val sr = s.data as SeasonsResponseDto
                val seasonsList = sr.data.map { sd ->
                    val id = sd.id.orEmpty()
                    val seasonNumber = sd.seasonNumber ?: 1
                    val seasonType = sd.seasonType ?: "regular"
                    val originalTitle = sd.title?.trim().orEmpty()
                    // Regular seasons use the trimmed title or a numbered fallback, and other
                    // types use the title or a fixed label for their type. For example, a special
                    // with seasonNumber 103 and a blank title gets the special label with 3, while
                    // one with 7 or null gets the plain special label.
                    val label =
                        if (seasonType == "regular") {
                            if (originalTitle.isEmpty()) {
                                "فصل ${sd.seasonNumber ?: 1}"
                            } else {
                                originalTitle
                            }
                        } else {
                            originalTitle.ifEmpty {
                                when (seasonType) {
                                    "special" -> if ((sd.seasonNumber ?: 0) > 100) {
                                        "اسپشیال فصل ${(sd.seasonNumber ?: 0) - 100}"
                                    } else {
                                        "اسپشیال"
                                    }

                                    "ova" -> "OVA"
                                    "movie" -> "سینمایی"
                                    else -> "ویژه"
                                }
                            }
                        }
                    TvSeason(id, seasonNumber, label)
                }
                vm.state.value = vm.state.value.copy(seasons = seasonsList)
                val cs = seasonsList.firstOrNull()
                // selectEpisode(0) runs only when at least one season came back.
                if (cs != null) vm.selectEpisode(0)
            }
        }
        vm.refreshPlayback()
    }
}
