/*
 * Loads one episode into the player's UI state. The load first resets the state while keeping the
 * anime-level fields, then fetches the watch response, on the first load together with the
 * viewer's profiles. It then picks a video file, looks up resume progress and publishes everything
 * in one state copy. Subtitles, credit balance and profile sync are started afterwards in the view
 * model's own scope.
 */
package app.player.ui2

import androidx.lifecycle.viewModelScope
import app.auth.ApiErrorMapper
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownError
import app.quality.QualityParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.WatchHistoryEpisodeIdsWrapDto
import top.valromex.donghova.features.player.data.WatchWrapDto
import top.valromex.donghova.features.player.data.QualityOptions
import top.valromex.donghova.features.player.data.SubtitleDelayStore
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer
import java.io.IOException

/**
 * Fallback message texts for apiCall, used when the caught exception carries no message of its
 * own.
 */
private const val NETWORK_TEXT = "خطا در اتصال به شبکه"
private const val UNKNOWN_TEXT = "خطای نامشخص"

/**
 * Loads an episode: watch response, profile re-apply, video-file
 * selection, resume progress and the follow-up jobs.
 *
 * Failed calls are turned into an [ApiResult] instead of being thrown, so a
 * missing watch response only puts an error message into the state.
 */
class EpisodeLoader(private val viewModel: PlayerViewModel, private val episodeId: String) {
    /**
     * Declared on CoroutineScope so that the profile fetch started with async is a child of the
     * caller's scope rather than of the view model's scope.
     */
    suspend fun CoroutineScope.load() {
            val previous = viewModel.stateFlow.value
            // Only these anime- and profile-level fields carry over from the previous episode.
            // Every other field, including error, videoUrl and resumeSeconds, falls back to
            // TvPlayerState's defaults.
            viewModel.stateFlow.value = TvPlayerState(
                animeTitle = previous.animeTitle,
                animePoster = previous.animePoster,
                siblings = previous.siblings,
                subtitleSettings = previous.subtitleSettings,
                choices = previous.choices,
                profiles = previous.profiles,
                activeProfileId = previous.activeProfileId,
                appliedProfile = previous.appliedProfile,
                profileApplyToken = previous.profileApplyToken,
            )

            // Profiles are fetched only while autoPlay is false, and they run concurrently with
            // the watch call below.
            val profileDeferred = if (viewModel.autoPlay) null else async { ProfileFetcher(viewModel).run() }
            val watchResult = apiCall { viewModel.playerApi.watch(episodeId) }
            val wrap = (watchResult as? ApiSuccess<WatchWrapDto>)?.data
            val watch = wrap?.data
            val episode = watch?.episode
            // This returns before the profile result is awaited, so autoPlay stays false and the
            // next load fetches profiles again.
            if (watch == null || episode == null) {
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(error = "این قسمت بارگذاری نشد", locked = false)
                return
            }

            if (profileDeferred != null) {
                // autoPlay is set before awaiting, so later loads skip the profile fetch once a
                // watch response has succeeded.
                viewModel.autoPlay = true
                val profiles = profileDeferred.await()
                // A null result leaves the current subtitle settings, choices and profiles
                // untouched.
                if (profiles != null) {
                    val active = profiles.active
                    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                        subtitleSettings = if (active != null) {
                            ProfileSettingsNormalizer.toSubtitleSettings(active.settings.subtitle)
                        } else {
                            resolveSubtitleSettings(viewModel.prefs)
                        },
                        choices = viewModel.profileStore.buildSettings(active),
                        profiles = profiles.profiles,
                        activeProfileId = active?.id,
                        appliedProfile = active,
                    )
                }
            }

            // Playable files, best quality first.
            val videoFiles = watch.videoFiles
            val qualityOptions = videoFiles
                .filter { !it.fileUrl.isNullOrBlank() }
                .sortedByDescending { QualityParser.parse(it.quality) }
            val profileQuality = viewModel.stateFlow.value.appliedProfile?.settings?.quality
            // The profile's quality choice is tried first. The preference-based fallback below
            // runs only when it yields nothing and at least one playable file exists.
            var selectedFile = ProfileSettingsNormalizer.selectVideoFile(videoFiles, profileQuality)
            if (selectedFile == null && qualityOptions.isNotEmpty()) {
                val preferences = viewModel.prefs.getPlayerPrefs()
                val labelMatch = QualityOptions.pickClosestOption(
                    preferences.quality,
                    ArrayList(qualityOptions.map { it.quality }),
                )
                // The label match is case-insensitive, and among files with that label the primary
                // one wins.
                selectedFile = labelMatch?.let { q ->
                    val sameQuality = qualityOptions.filter { it.quality.equals(q, true) }
                    sameQuality.firstOrNull { it.isPrimary } ?: sameQuality.firstOrNull()
                } ?: run {
                    // When no label matches, files above 1080 are skipped. For example, with 2160,
                    // 1080 and 720 the pool is 1080 and 720, and the first primary file in it is
                    // taken, otherwise the 1080 file. With only 2160 the pool is empty, so all
                    // options are used. pool.first() cannot throw because qualityOptions is
                    // non-empty here.
                    val maxQuality = 1080
                    val fallbackPool = qualityOptions.filter { QualityParser.parse(it.quality) <= maxQuality }
                    val pool = fallbackPool.ifEmpty { qualityOptions }
                    pool.firstOrNull { it.isPrimary } ?: pool.first()
                }
            }
            var resumeSeconds = 0
            // Resume is looked up only outside a watch party, for unlocked episodes that have an
            // anime slug.
            if (!viewModel.isParty && !watch.locked && !episode.animeSlug.isNullOrBlank()) {
                val progress = (apiCall { viewModel.playerApi.watchHistoryEpisodeIds(episode.animeSlug!!) }
                    as? ApiSuccess<WatchHistoryEpisodeIdsWrapDto>)?.data
                val matched = progress?.watched?.firstOrNull { it.episodeId == episode.id }
                // Short or finished progress is ignored: 4 seconds gives 0, while 120 seconds not
                // completed gives 120.
                if (matched != null && !matched.completed && matched.progressSeconds > 5) {
                    resumeSeconds = matched.progressSeconds
                }
            }

            // The state is re-read because the profile step may have replaced it after previous
            // was taken.
            val currentState = viewModel.stateFlow.value
            val lockedState = watch.locked
            val episodeIdValue = episode.id ?: episodeId
            val titleValue = episode.animeTitle ?: previous.animeTitle
            val posterValue = episode.animePoster ?: previous.animePoster
            val siblingList = watch.siblings.ifEmpty { previous.siblings }
            // The same slug, id or title key serves both as animeKey and as the lookup key for the
            // saved subtitle delay.
            val animeIdValue = firstNonBlank(episode.animeSlug, episode.animeId, episode.animeTitle)
            val titleKeyValue = firstNonBlank(episode.animeSlug, episode.animeId, episode.animeTitle)
            val savedSubtitleDelay = SubtitleDelayStore.getDelayMs(viewModel.prefs, titleKeyValue)
            // The error is cleared when the episode is locked or a file was chosen. Otherwise it
            // is set to the missing-link message.
            viewModel.stateFlow.value = currentState.copy(
                error = if (watch.locked || selectedFile != null) null else "لینک ویدیوی این قسمت موجود نیست",
                locked = lockedState,
                episodeId = episodeIdValue,
                episodeNumber = episode.episodeNumber,
                episodeTitle = episode.title,
                animeTitle = titleValue,
                animePoster = posterValue,
                siblings = siblingList,
                qualities = qualityOptions,
                videoUrl = selectedFile?.fileUrl,
                resumeSeconds = resumeSeconds,
                subtitleDelayMs = savedSubtitleDelay,
                seriesKey = animeIdValue,
            )

            if (!watch.locked) {
                // These run in viewModelScope, so they outlive the caller's scope, and they are
                // skipped for locked episodes.
                viewModel.viewModelScope.launch { SubtitleLoader(episode.id, viewModel).run() }
                viewModel.viewModelScope.launch { viewModel.fetchCreditBalance() }
            }
            if (profileDeferred != null) viewModel.viewModelScope.launch { viewModel.syncProfiles() }
    }

    /**
     * Each exception becomes an ApiFailure: HttpException goes through ApiErrorMapper, IOException
     * becomes NetworkError, and anything else becomes UnknownError. A cancelled load (another
     * episode chosen meanwhile) ends there and writes no error.
     */
    private suspend fun <T> apiCall(block: suspend () -> T): ApiResult<T> =
        try {
            ApiSuccess(block())
        } catch (e: HttpException) {
            ApiFailure(ApiErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            ApiFailure(NetworkError(e.message ?: NETWORK_TEXT))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(UnknownError(e.message ?: UNKNOWN_TEXT))
        }
}
