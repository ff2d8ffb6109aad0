/*
 * Builds the rows of a TV home screen and publishes them through a state flow. Each load runs the
 * homepage request, the channel fetch and, for a logged-in user, the watch-history request in
 * parallel inside the view model scope. It then assembles an optional continue-watching row first,
 * followed by rows from TvHomeRowsBuilder, and replaces the whole state in one step.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anime.repo.AnimeRepository
import app.auth.ApiErrorMapper
import app.compose.PosterItem
import app.format.persianDigits
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownError
import app.core.ApiResult
import app.storage.TokenStorage
import app.util.asUrl
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.favorites.data.WatchHistoryDto
import top.valromex.donghova.features.tvchannels.data.TvChannelsApi

@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val repo: AnimeRepository,
    internal val favorites: FavoritesApi,
    internal val storage: TokenStorage,
    internal val channelsApi: TvChannelsApi,
) : ViewModel() {

    private val _state = MutableStateFlow(TvHomeState())
    val state = _state.asStateFlow()

    /**
     * Loading starts as soon as the view model is created, so the first collector sees the loading
     * state.
     */
    init { load() }

    fun load() {
        // This replaces the whole state, so earlier rows and error are cleared while loading.
        _state.value = TvHomeState(loading = true)
        viewModelScope.launch {
            val channelsD = async { repo.fetchHomepage("mobile", "tv_channels") }
            // This starts right away, in parallel with the other requests, and is only awaited
            // inside the animeRows lambda passed to the builder.
            val fetchChannels = async { FetchTvChannelsLambda(this@HomeViewModel)(this) }
            val continueD = async {
                // A user counts as logged in only when a non-empty access token is stored, and
                // with no token the history request is never made.
                val logged = !storage.read("access_token").isNullOrEmpty()
                if (!logged) emptyList()
                else {
                    val res: ApiResult<WatchHistoryDto> = try {
                        ApiResult.Success(favorites.watchHistory())
                    } catch (e: HttpException) {
                        ApiResult.Failure(ApiErrorMapper.map(e))
                    } catch (e: IOException) {
                        ApiResult.Failure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
                    } catch (e: Throwable) {
                        ApiResult.Failure(UnknownError(e.message ?: "خطای نامشخص"))
                    }
                    val all = (res as? ApiResult.Success)?.data?.data.orEmpty()
                    // Only started, unfinished entries with a slug or id are kept. takeLast(12)
                    // keeps the final twelve in their original order.
                    all
                        .filter {
                            (it.completed != true) &&
                                ((it.progressSeconds ?: 0L) > 0L) &&
                                (!it.animeSlug.isNullOrBlank() || !it.animeId.isNullOrBlank())
                        }
                        .takeLast(12)
                }
            }

            val channelsRes = channelsD.await()
            val continueItems = continueD.await()
            val rows = mutableListOf<TvChannelRow>()
            if (continueItems.isNotEmpty()) {
                rows += TvChannelRow(
                    key = "continue", title = "ادامه\u200cی تماشا",
                    items = continueItems.map { h ->
                        val ep = h.episodeNumber?.toInt()
                        // Progress is a fraction, for example 300 of 1200 seconds gives 0.25. A
                        // null or zero duration gives null.
                        val prog = h.durationSeconds?.takeIf { it > 0 }?.let { (h.progressSeconds ?: 0L).toFloat() / it.toFloat() }
                        PosterItem(
                            key = "h-" + (h.episodeId ?: h.animeId ?: h.animeSlug ?: ""),
                            route = h.animeSlug?.takeIf { it.isNotBlank() } ?: h.animeId ?: "",
                            title = h.animeTitle.orEmpty(),
                            poster = h.animePoster.asUrl(),
                            badge = ep?.let { "قسمت ${it.toString().persianDigits()}" },
                            progress = prog,
                        )
                    },
                    emptyList(),
                )
            }

            val channels = (channelsRes as? ApiResult.Success)?.data.orEmpty()
            // startSort is the number of rows already built, 1 with a continue row and 0 without.
            val built = TvHomeRowsBuilder().buildRows(
                rows = channels,
                loadChannels = LoadHomeRowsLambda(fetchChannels),
                offset = rows.size,
            )
            rows += built
            // The error flag is set only when the homepage call failed and no row was built, so a
            // continue-watching row alone hides a homepage failure.
            _state.value = TvHomeState(loading = false, rows = rows, error = channelsRes is ApiResult.Failure && rows.isEmpty())
        }
    }
}
