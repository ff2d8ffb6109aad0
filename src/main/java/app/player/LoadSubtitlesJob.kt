/*
 * Fetches an episode's subtitles, stores the entries that have a file URL in the UI state, and
 * selects one. Errors become Failures that count as an empty list. Coroutine cancellation is
 * rethrown so the caller's scope can stop.
 */
package app.player

import app.auth.ApiErrorMapper as ErrorMapper
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.SubtitlesResponse

internal suspend fun PlayerViewModel.loadSubtitles(episodeId: String?) {
        if (episodeId.isNullOrBlank()) return
        val result = try {
            Success(api.episodeSubtitles(episodeId))
        } catch (e: HttpException) {
            Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Failure(NetworkFailure(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(UnknownFailure(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
        }
        val subtitles = (result as? Success<SubtitlesResponse>)
            ?.value?.data.orEmpty().filter { !it.fileUrl.isNullOrBlank() }
        // A failed or empty fetch still writes an empty list, which replaces subtitles left from
        // an earlier episode.
        _uiState.value = _uiState.value.copy(subtitles = subtitles)
        // Picks the entry marked default, else the first one; with no entries, nothing is
        // selected.
        val defaultSubtitle = subtitles.firstOrNull { it.isDefault } ?: subtitles.firstOrNull()
        defaultSubtitle?.let { selectSubtitle(it) }
    }
