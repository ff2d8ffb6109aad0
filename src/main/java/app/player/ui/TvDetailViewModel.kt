/*
 * Keeps the detail screen's state in one StateFlow and fills it through calls launched on
 * viewModelScope. Construction decodes the slug and runs loadDetail. loadDetail resets state,
 * fetches the detail and builds the season list, then starts the watch history load and the first
 * season's episodes. selectSeason drops replies for a season that is no longer selected.
 * toggleFavorite flips the flag at once and restores it on failure. Player and favorite calls turn
 * thrown exceptions into ApiResult Failure through the same three catch branches.
 */
package app.player.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import app.anime.repo.AnimeRepository as TvRepository
import app.auth.ApiErrorMapper as HttpErrorMapper
import app.auth.ApiErrorMapper as ErrorMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.player.data.EpisodesResponseDto
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.WatchHistoryEpisodeIdsWrapDto

@HiltViewModel
class TvDetailViewModel @Inject constructor(
    private val repo: TvRepository,
    private val playerApi: PlayerApi,
    private val favoritesApi: FavoritesApi,
    private val animeApi: AnimeApi,
    saved: SavedStateHandle,
) : ViewModel() {

    /**
     * The slug is read once from saved state, URL-decoded as UTF-8 and reused by every detail and
     * watch history request.
     */
    private val slug: String = URLDecoder.decode(saved.get<String>("slug").orEmpty(), "UTF-8")
    private val _state = MutableStateFlow(TvDetailState())
    val uiState: StateFlow<TvDetailState> = _state.asStateFlow()

    init {
        loadDetail()
    }

    fun loadDetail() {
        // The whole state is replaced with defaults, so a retry also clears the old error,
        // seasons, episodes, watch map and favorite flag.
        _state.value = TvDetailState(loading = true)
        viewModelScope.launch {
            when (val r = repo.getDetail(slug)) {
                is Success -> {
                    // A null season number falls back to its position and a blank title to a
                    // numbered label. For example, the third entry with neither becomes number 3,
                    // titled "فصل 3".
                    _state.value = _state.value.copy(
                        loading = false,
                        detail = r.data.anime,
                        isFavorite = r.data.anime.isFavorite,
                        seasons = r.data.seasons.mapIndexed { i, s ->
                            TvSeason(s.seasonId, s.seasonNumber ?: (i + 1), s.seasonTitle.ifBlank { "فصل ${i + 1}" })
                        },
                        selectedSeason = 0,
                    )
                    // Watch history loads in its own coroutine, so it runs alongside the episode
                    // request.
                    loadWatchHistory()
                    // With no seasons, episodes stay empty and loadingEpisodes stays false.
                    if (_state.value.seasons.isNotEmpty()) selectSeason(0)
                }
                is Failure -> _state.value =
                    _state.value.copy(loading = false, error = ErrorMapper.message(r.error))
            }
        }
    }

    fun loadWatchHistory() {
        viewModelScope.launch {
            // The catch order matters: HttpException goes through the mapper, IOException becomes
            // NetworkFailure, and anything else falls to UnknownFailure.
            val r: ApiResult<WatchHistoryEpisodeIdsWrapDto> = try {
                Success(playerApi.watchHistoryEpisodeIds(slug))
            } catch (e: HttpException) {
                Failure(HttpErrorMapper.fromHttpException(e))
            } catch (e: IOException) {
                Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
            } catch (e: Throwable) {
                Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
            }
            // On failure the previous watch map is kept and no error is surfaced.
            when (r) {
                is Success -> {
                    // اپیزودهای بدون شناسه نادیده گرفته می‌شوند
                    val map = r.data.watched.mapNotNull { dto ->
                        dto.episodeId?.let { it to TvEpisodeWatch(dto.completed, dto.progressSeconds) }
                    }.toMap()
                    // The map is keyed by episode id. If an id appears more than once, toMap keeps
                    // the last entry.
                    _state.value = _state.value.copy(watch = map)
                }
                else -> {}
            }
        }
    }

    fun selectSeason(index: Int) {
        // An index outside the season list is ignored and the state is left untouched.
        val season = _state.value.seasons.getOrNull(index) ?: return
        // Old episodes are cleared before the request, so another season's list is never shown
        // under the new selection.
        _state.value = _state.value.copy(selectedSeason = index, episodes = emptyList(), loadingEpisodes = true)
        viewModelScope.launch {
            val r: ApiResult<EpisodesResponseDto> = try {
                Success(playerApi.seasonEpisodes(season.id))
            } catch (e: HttpException) {
                Failure(HttpErrorMapper.fromHttpException(e))
            } catch (e: IOException) {
                Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
            } catch (e: Throwable) {
                Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
            }
            // نتیجه فقط اگر هنوز همین فصل انتخاب شده باشد اعمال می‌شود
            if (_state.value.selectedSeason == index) {
                // A failed request yields an empty list rather than an error, and the loading flag
                // is still cleared.
                val episodes = (if (r is Success) r.data.data else null).orEmpty()
                _state.value = _state.value.copy(
                    loadingEpisodes = false,
                    episodes = episodes.sortedWith(VideoFileComparator()),
                )
            }
        }
    }

    fun toggleFavorite() {
        val anime = _state.value.detail ?: return
        // The previous value decides whether to call remove or add. It is also the value restored
        // if the call fails.
        val wasFav = _state.value.isFavorite
        // The flag flips before the request, so the UI reacts immediately.
        _state.value = _state.value.copy(isFavorite = !wasFav)
        viewModelScope.launch {
            val r = try {
                Success(if (wasFav) animeApi.removeFavorite(anime.id) else animeApi.addFavorite(anime.id))
            } catch (e: HttpException) {
                Failure(HttpErrorMapper.fromHttpException(e))
            } catch (e: IOException) {
                Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
            } catch (e: Throwable) {
                Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
            }
            // در صورت خطا وضعیت قبلی برگردانده می‌شود
            if (r is Failure) _state.value = _state.value.copy(isFavorite = wasFav)
        }
    }
}
