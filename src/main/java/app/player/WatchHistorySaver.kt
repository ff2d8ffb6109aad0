package app.player

import app.core.TrackInfo
import app.auth.mapAppError
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.WatchHistoryBody

internal class WatchHistorySaver(
    private val viewModel: PlayerViewModel,
    private val videoId: String,
    private val position: Int,
    private val duration: Int,
    private val completed: Boolean,
    private val track: TrackInfo,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // If reading this value throws, the save still goes ahead with null.
        val internetSpeed = try {
            viewModel.analytics.currentSubtitle()
        } catch (exception: Exception) {
            null
        }
        // Every failure is caught and its mapped result or message discarded, so a failed save
        // never reaches the caller. With duration 600, position 595 counts as completed; with
        // duration 0 or unknown, no position does.
        try {
            viewModel.api.saveWatchHistory(
                WatchHistoryBody(
                    episodeId = videoId,
                    positionSeconds = position,
                    durationSeconds = duration,
                    // The last five seconds count as watched to the end.
                    completed = completed || (duration > 0 && position >= duration - 5),
                    selectedAudioTrack = track.title,
                    selectedAudioIndex = track.number,
                    selectedAudioLanguage = track.source,
                    internetSpeed = internetSpeed,
                )
            )
        } catch (exception: HttpException) {
            exception.mapAppError()
        } catch (exception: IOException) {
            exception.message
        } catch (exception: Throwable) {
            exception.message
        }
    }
}
