/*
 * Downloads the subtitle file at subtitleUrl and replaces the cues in state with the parsed text.
 * Exceptions from the call, other than cancellation, are caught and wrapped as ApiResult.Failure, so
 * nothing but cancellation is thrown to the caller.
 */
package app.player.ui2

import app.auth.ApiErrorMapper
import app.core.ApiResult
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnexpectedError
import retrofit2.HttpException
import subtitles.SubtitleParser
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun PlayerViewModel.fetchSubtitleVtt(subtitleUrl: String) {
    val vtt =
        try {
            ApiResult.Success(playerApi.subtitleVtt(subtitleUrl))
        } catch (e: HttpException) {
            ApiResult.Failure(ApiErrorMapper.map(e))
        } catch (e: IOException) {
            ApiResult.Failure(
                NetworkError(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647")
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResult.Failure(UnexpectedError(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
        }
    // Drops the result if another subtitle became active during the request, so a slow response
    // cannot overwrite the cues for the newer choice.
    if (stateFlow.value.activeSubtitleId != subtitleUrl) return
    val response = if (vtt is ApiResult.Success) vtt.data else null
    // A failed fetch clears the cues with an empty body.
    val body = response?.body()?.string().orEmpty()
    stateFlow.value =
        stateFlow.value.copy(
            subtitleCues = SubtitleParser.parse(body)
        )
}
