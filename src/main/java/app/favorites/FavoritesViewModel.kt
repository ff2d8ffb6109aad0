package app.favorites

import R.p_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import app.auth.ApiErrorMapper as ErrorMapper
import app.compose.PosterItem
import app.util.normalizePoster
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.favorites.data.FavoritesListDto

/**
 * ViewModel for the favorites list.
 *
 * Maps each favorite item to a [PosterItem]. Items with neither an anime slug
 * nor an anime ID are skipped.
 *
 * @property api Injected [FavoritesApi].
 */
@p_2
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val api: FavoritesApi
) : ViewModel() {

    private val _uiState = MutableStateFlow(FavoritesState())

    /** The public, reactive UI state for the favorites screen. */
    val uiState: StateFlow<FavoritesState> = _uiState.asStateFlow()

    /**
     * Loading starts on creation, so the first emitted state is already loading.
     */
    init {
        loadFavorites()
    }

    /**
     * Refreshes the favorites list from the server.
     *
     * Replaces [uiState] with a loading state, calls the API, then updates
     * [uiState] with the mapped items, or an empty list with error on failure.
     */
    fun loadFavorites() {
        // A fresh state drops the previous items, so the list shows empty while the reload runs.
        _uiState.value = FavoritesState(loading = true)
        viewModelScope.launch {
            val result: ApiResult<FavoritesListDto> = try {
                Success(api.list())
            } catch (e: HttpException) {
                Failure(ErrorMapper.fromHttpException(e))
            } catch (e: IOException) {
                // The fallback message applies only when the exception carries no message.
                Failure(NetworkFailure(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647"))
            } catch (e: Throwable) {
                Failure(UnknownFailure(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
            }
            // Both branches build a new state with loading false; a failure leaves an empty list
            // and sets error.
            _uiState.value = when (result) {
                is Success -> {
                    val items = result.data.data.mapNotNull { fav ->
                        val route = fav.animeSlug?.takeIf { it.isNotBlank() } ?: fav.animeId ?: return@mapNotNull null
                        // The key falls back to the route when id is null; a missing title becomes
                        // an empty string.
                        PosterItem(
                            key = fav.id ?: route,
                            route = route,
                            title = fav.animeTitle ?: "",
                            poster = normalizePoster(fav.animePoster)
                        )
                    }
                    FavoritesState(items = items)
                }
                is Failure -> FavoritesState(error = true)
            }
        }
    }
}
