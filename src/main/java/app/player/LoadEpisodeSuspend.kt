/*
 * Loads one episode for the player in four steps: reset the UI state, fetch the episode's watch
 * data, pick a video file, and look up saved progress to resume from. Everything is then published
 * in one state update. File choice first tries the user's preferred quality, by exact name or else
 * by the nearest parsed value. Without a match it falls back to a primary file, or else the last
 * file, among those at 1080 or below. For unlocked episodes, subtitles and credit balance then
 * load in separate coroutines on the view model's scope.
 */
package app.player

import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import app.auth.ApiErrorMapper as ErrorMapper
import app.quality.QualityParser
import app.quality.VideoFileComparator
import app.util.AppUtils
import app.util.QualityUtils
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.VideoFileDto
import top.valromex.donghova.features.player.data.WatchHistoryEpisodeIdsWrapDto
import top.valromex.donghova.features.player.data.WatchWrapDto
import top.valromex.donghova.features.player.data.WatchedEpisodeDto

class LoadEpisodeSuspend(
    private val viewModel: PlayerViewModel,
    private val episodeId: String
) {
    suspend operator fun invoke() {
        // Captured before the reset so the anime title, poster and siblings can serve as fallbacks
        // in the final update.
        val stateAtStart = viewModel.uiState.value
        // Start from a fresh state, keeping only the anime details and subtitle settings.
        viewModel.uiState.value = PlayerUiState(
            animeTitle = stateAtStart.animeTitle,
            animePoster = stateAtStart.animePoster,
            siblings = stateAtStart.siblings,
            subtitleSettings = stateAtStart.subtitleSettings
        )
        val watchResult: ApiResult<WatchWrapDto> = try {
            Success(viewModel.api.watch(episodeId))
        } catch (e: HttpException) {
            Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
        }
        val data = (watchResult as? Success<WatchWrapDto>)?.value?.data
        val episodeDto = data?.episode
        // A failed call or a missing episode shows the load error and returns early, leaving the
        // reset state with no video.
        if (data == null || episodeDto == null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(
                error = """
                    این قسمت بارگذاری نشد
""".trimIndent(),
                locked = false
            )
            return
        }
        val files = data.videoFiles
        val preferences = AppUtils.readPlaybackPrefs(viewModel.context)
        
        // Files without a URL cannot be played, so they are removed before any choice is made.
        val files1 = files.filter { it.fileUrl.isNullOrBlank().not() }
        val sortedByQuality = files1.sortedWith(VideoFileComparator())

        val chosenFile: VideoFileDto? = if (sortedByQuality.isNotEmpty()) {
            val sortedByQuality1 = sortedByQuality.mapNotNull { it.quality }
            var preferredQuality: String? = null
            val preferredSetting = preferences.preferredQuality
            if (!preferredSetting.isNullOrBlank()) {
                // Exact name match comes first, ignoring case; only files that have a quality name
                // take part.
                preferredQuality = sortedByQuality1.firstOrNull { it.equals(preferredSetting, ignoreCase = true) }
                if (preferredQuality == null) {
                    val preferredValue = QualityParser.parse(preferredSetting)
                    if (preferredValue != null) {
                        // Nearest numeric quality: the smallest absolute difference wins, and a
                        // tie goes to the lower value. For example, preferring 720 with 480 and
                        // 1080 gives deltas of 240 and 360, so 480 is chosen. With 540 and 900,
                        // both are 180 away, so 540 wins.
                        var bestDelta = Int.MAX_VALUE
                        var bestValue = Int.MAX_VALUE
                        sortedByQuality1.forEach { q ->
                            val value = QualityParser.parse(q) ?: return@forEach
                            val delta = abs((value) - (preferredValue))
                            if (delta < bestDelta || (delta == bestDelta && value < bestValue)) {
                                bestDelta = delta
                                bestValue = value
                                preferredQuality = q
                            }
                        }
                    }
                }
            }

            var chosenFile: VideoFileDto? = null
            if (preferredQuality != null) {
                val sortedByQuality2 = sortedByQuality.filter {
                    it.quality?.equals(
                        (preferredQuality)!!,
                        ignoreCase = true
                    ) == true
                }
                // Among the files of the chosen quality, a primary one is preferred, else the
                // first in comparator order.
                chosenFile = sortedByQuality2.firstOrNull { it.isPrimary } ?: sortedByQuality2.firstOrNull()
            }

            val sortedByQuality3 = chosenFile
            if (sortedByQuality3 == null) {
                // Fallback when no preference matched: keep files that QualityUtils rates at 1080
                // or below, or all files if none qualify. Then take the first primary file, else
                // the last in comparator order.
                val sortedByQuality4 = sortedByQuality.filter { QualityUtils.parse(it.quality) <= 1080 }
                var sortedByQuality5 = sortedByQuality4
                if (sortedByQuality4.isEmpty()) {
                    sortedByQuality5 = sortedByQuality
                }
                val it = sortedByQuality5
                chosenFile = it.firstOrNull { it.isPrimary } ?: it.lastOrNull()
            }
            chosenFile
        } else {
            null
        }
        var resume = 0
        if (viewModel.isParty || data.locked) {
            // No resume in party mode or for locked episodes.
        } else {
            val animeSlug = episodeDto.animeSlug
            if (animeSlug.isNullOrBlank().not()) {
                var progress: WatchedEpisodeDto? = null
                // A failed history request only means no resume point; no error is shown.
                val history: ApiResult<WatchHistoryEpisodeIdsWrapDto> = try {
                    Success(viewModel.api.watchHistoryEpisodeIds(episodeDto.animeSlug!!))
                } catch (e: HttpException) {
                    Failure(ErrorMapper.map(e))
                } catch (e: IOException) {
                    Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
                }
                val watchedEp = (history as? Success<WatchHistoryEpisodeIdsWrapDto>)?.value?.watched
                progress = watchedEp?.firstOrNull { it.episodeId == episodeDto.id }
                if (progress != null) {
                    val pos = progress.progressSeconds
                    // Completed episodes and positions of 5 seconds or less start at zero; for
                    // example, 3 s gives 0, while 120 s resumes at 120.
                    resume = if (progress.completed || pos <= 5) 0 else pos
                }
            }
        }
        // The missing-link error applies only to unlocked episodes. Episode fields fall back to
        // the requested id and to the anime details captured at the start. The qualities list is
        // rebuilt with the same filter and order as before.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            error = if (data.locked.not() && chosenFile == null) "لینک ویدیوی این قسمت موجود نیست" else null,
            locked = data.locked,
            episodeId = episodeDto.id ?: episodeId,
            episodeNumber = episodeDto.episodeNumber,
            episodeTitle = episodeDto.title,
            animeTitle = episodeDto.animeTitle ?: stateAtStart.animeTitle,
            animePoster = episodeDto.animePoster ?: stateAtStart.animePoster,
            siblings = data.siblings.ifEmpty { stateAtStart.siblings },
            qualities = files
                .filter { it.fileUrl.isNullOrBlank().not() }
                .sortedWith(VideoFileComparator()),
            videoUrl = chosenFile?.fileUrl,
            resumeSeconds = resume
        )
        // Each follow-up load runs in its own coroutine, so this call returns without waiting for
        // them; locked episodes skip both.
        if (!data.locked) {
            val id = episodeDto.id
            viewModel.viewModelScope.launch {
                LoadSubtitlesJob(viewModel, id)()
            }
            viewModel.viewModelScope.launch {
                FetchCreditBalance(viewModel)()
            }
        }
    }
}
