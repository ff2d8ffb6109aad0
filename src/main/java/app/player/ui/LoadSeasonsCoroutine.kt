/*
 * Loads an anime's detail by slug and publishes it, fetches its seasons and turns each one into a
 * TvSeason with a display label, then selects the first season. The vote status is fetched in its
 * own coroutine on the passed scope, so it runs beside the season request. A failed detail load
 * stops everything after it, while a failed season load is skipped.
 */
package app.player.ui

import app.auth.ApiErrorMapper as ErrorMapper
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import app.detail.AnimeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import top.valromex.donghova.features.player.data.SeasonsResponseDto
import java.io.IOException
import retrofit2.HttpException

suspend fun TvDetailViewModel.loadSeasons(scope: CoroutineScope) {
        val anime: AnimeItem
        when (val result = repo.fetchDetail(slug)) {
            is Failure -> {
                // A new TvDetailState replaces the whole state, so every field except loading and
                // error goes back to its default.
                state.value = TvDetailState(loading = false, error = result.error.message)
                return
            }
            is Success<*> -> {
                anime = result.value as AnimeItem
                state.value = TvDetailState(loading = false, anime = anime)
                scope.launch { fetchVoteStatus(anime) }
            }
        }
        // Same exception-to-Failure mapping as fetchVoteStatus, with the same fallback texts.
        val seasonsResult = try {
            Success(playerApi.animeSeasons(anime.id))
        } catch (e: HttpException) {
            Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Failure(NetworkFailure(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647"))
        } catch (e: Throwable) {
            Failure(UnknownFailure(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
        }
        when (val result = seasonsResult) {
            is Success<*> -> {
            val response = result.value as SeasonsResponseDto
            val mapped = response.data.map { dto ->
                val id = dto.id.orEmpty()
                // num falls back to 1, while number stays nullable so the label rules below can
                // apply their own defaults.
                val num = dto.seasonNumber ?: 1
                val rawTitle = dto.title
                val type = dto.seasonType
                val number = dto.seasonNumber
                val rawT = rawTitle?.trim().orEmpty()
                // A missing type counts as regular, and a blank regular title becomes a fixed
                // prefix plus the number (seasonNumber 2 gives the prefix followed by 2). Other
                // types keep a non-blank title. Without one, a special numbered above 100 shows
                // its number minus 100 (103 gives 3), and movie, ova and unknown types get fixed
                // labels.
                val label = when {
                    (type ?: "regular") == "regular" ->
                        rawT.ifEmpty { "\u0641\u0635\u0644 ${number ?: 1}" }
                    rawT.isNotEmpty() -> rawT
                    type == "special" -> {
                        if ((number ?: 0) > 100) "\u0627\u0633\u067e\u0634\u06cc\u0627\u0644 \u0641\u0635\u0644 ${(number ?: 0) - 100}"
                        else "\u0627\u0633\u067e\u0634\u06cc\u0627\u0644"
                    }
                    type == "movie" -> "\u0633\u06cc\u0646\u0645\u0627\u06cc\u06cc"
                    type == "ova" -> "OVA"
                    else -> "\u0648\u06cc\u0698\u0647"
                }
                TvSeason(id = id, num = num, label = label)
            }
            state.value = state.value.copy(seasons = mapped)
            // Selects only when at least one season was mapped, and index 0 is that first season.
            mapped.firstOrNull()?.let { selectSeason(0) }
        }
            is Failure -> Unit
        }
        // Reached after a successful or failed season load alike, so watch history loads either
        // way.
        loadWatchHistory()
    }
