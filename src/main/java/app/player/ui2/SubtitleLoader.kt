/*
 * Fetches subtitle entries for an episode and turns any exception into a failure result. It then
 * publishes the usable entries to the view model's state and selects a starting track. A failure
 * leaves the track list empty rather than propagating.
 */
package app.player.ui2

import app.auth.ApiErrorMapper
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnexpectedError
import app.ui.icon.findSubtitleEntry
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.SubtitlesResponse

/** Loads the episode's subtitle track list and selects an initial track. */
internal class SubtitleLoader(
    private val episodeUrl: String?,
    private val viewModel: PlayerViewModel,
) {
    suspend fun run() {
        // A null or blank URL skips the request and leaves state untouched.
        if (episodeUrl.isNullOrBlank()) return
        val result = try {
            ApiSuccess(viewModel.playerApi.episodeSubtitles(episodeUrl))
        } catch (e: HttpException) {
            ApiFailure(ApiErrorMapper.fromHttpException(e))
        } catch (e: IOException) {
            ApiFailure(
                NetworkError(
                    e.message
                        ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647"
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(UnexpectedError(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
        }
        // Entries without a file URL are dropped, and a null response body gives an empty list.
        val subtitles: List<SubtitleEntry> = when (result) {
            is ApiSuccess -> (result.value as SubtitlesResponse?)?.data.orEmpty().filter { !it.fileUrl.isNullOrBlank() }
            else -> emptyList()
        }
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(subtitleTracks = subtitles)
        // Choice order is the lookup by preferred subtitle, then the first entry flagged default,
        // then the first entry. Nothing is selected when the list is empty.
        val initial = findSubtitleEntry(
            subtitles,
            viewModel.stateFlow.value.choices.track,
        ) ?: subtitles.firstOrNull { it.isDefault }
            ?: subtitles.firstOrNull()
        initial?.let { viewModel.selectSubtitle(it) }
    }
}
