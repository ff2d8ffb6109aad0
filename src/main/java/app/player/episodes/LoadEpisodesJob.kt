/*
 * Fetches the episodes of one season through the player API and turns any thrown error into an
 * ApiFailure. It then writes the sorted list into the shared view-model state, unless the user
 * picked another season while the request ran.
 */
package app.player.episodes

import app.auth.ApiErrorMapper
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownError
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.EpisodesResponseDto

internal class LoadEpisodesJob(
    private val viewModel: PlayerViewModel,
    private val index: Int,
    private val episode: TvSeason,
) {
    suspend operator fun invoke() {
        val result: ApiResult<EpisodesResponseDto> = try {
            ApiSuccess(viewModel.playerApi.seasonEpisodes(episode.id))
        } catch (error: HttpException) {
            ApiFailure(ApiErrorMapper.toDomainError(error))
        } catch (error: IOException) {
            ApiFailure(NetworkError(error.message ?: "خطا در اتصال به شبکه"))
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            ApiFailure(UnknownError(error.message ?: "خطای نامشخص"))
        }

        // Ignore the response if another season was selected meanwhile.
        if (viewModel.state.value.selectedSeason != index) return
        // State is read again after the check, so the copy keeps any fields that changed while the
        // request was in flight.
        val current = viewModel.state.value
        // Any failure becomes an empty list, so once the check passes the list is cleared and
        // loading stops. For example, a network error on season 2 gives episodes = [] with
        // loadingEpisodes = false.
        val episodes = (result as? ApiSuccess)?.value?.data.orEmpty()
            .sortedWith(EpisodeNumberComparator(0))
        viewModel.state.value = current.copy(episodes = episodes, loadingEpisodes = false)
    }
}
