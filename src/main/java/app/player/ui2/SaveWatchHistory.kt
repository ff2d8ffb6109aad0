/*
 * Sends the playback position to the watch-history endpoint, with an analytics session id when one
 * can be read. A failed session lookup gives a null id, and all failures of the save call are
 * caught except cancellation, which is passed on to the caller.
 */
package app.player.ui2

import app.auth.ApiErrorMapper
import retrofit2.HttpException
import analytics.WatchEvent as WatchProgress
import top.valromex.donghova.features.player.data.WatchHistoryBody
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun PlayerViewModel.saveWatchHistory(
    videoId: String,
    position: Int,
    duration: Int,
    completed: Boolean,
    progress: WatchProgress
) {
    val sessionId =
        try {
            analytics.sessionId()
        } catch (e: Exception) {
            null
        }
    // Failures are only mapped; the result is not used.
    try {
        // The last five seconds count as completed: position 596 of 600 sets isCompleted even when
        // completed is false.
        val isCompleted = completed || position >= duration - 5
        playerApi.saveWatchHistory(
            WatchHistoryBody(
                episodeId = videoId,
                progressSeconds = position,
                durationSeconds = duration,
                completed = isCompleted,
                visitorId = sessionId,
                quality = progress.quality,
                watchedDelta = progress.watchedDelta,
                sessionId = progress.sessionId
            )
        )
    } catch (e: HttpException) {
        ApiErrorMapper.map(e)
    } catch (e: IOException) {
        e.message
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.message
    }
}
