/*
 * Fetches which episodes of the current slug the user has watched and stores them as a map from
 * episode id to WatchProgress. On any failure the state is left as it was.
 */
package app.player.episodes

import app.auth.ApiErrorMapper
import java.io.IOException
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownApiError
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.WatchHistoryEpisodeIdsWrapDto

internal class WatchHistoryFetch(private val vm: PlayerViewModel) {
    suspend operator fun invoke() {
        val w =
            try {
                ApiSuccess(vm.playerApi.watchHistoryEpisodeIds(vm.slug))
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
        if (w is ApiSuccess<*>) {
            val wr = w.data as WatchHistoryEpisodeIdsWrapDto
            // The new map replaces the previous one rather than merging with it.
            vm.state.value = vm.state.value.copy(
                watch = wr.watched.mapNotNull { l ->
                    val id = l.episodeId ?: return@mapNotNull null
                    id to TvEpisodeWatch(
                        l.completed,
                        l.progressSeconds,
                        l.progressRatio.toFloat(),
                    )
                }.toMap(),
            )
        }
    }
}
