/*
 * Sends an add or remove favorite request for one anime. If the request fails, it writes the
 * captured flag back into the shared player state; a successful call leaves the state untouched.
 */
package app.player.episodes

import anime.model.AnimeDetail
import app.auth.ApiErrorMapper
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownError
import java.io.IOException
import retrofit2.HttpException

internal class ToggleFavoriteJob(
    private val isFavorite: Boolean,
    private val viewModel: PlayerViewModel,
    private val request: AnimeDetail,
) {
    suspend operator fun invoke() {
        val result: ApiResult<*> = try {
            // isFavorite is the status when the job was built: true calls removeFavorite and false
            // calls addFavorite, and the same value is what gets written back on failure.
            val resp = if (isFavorite) viewModel.animeApi.removeFavorite(request.id)
            else viewModel.animeApi.addFavorite(request.id)
            // A refused request (non-2xx) counts as a failure like a thrown one.
            if (!resp.isSuccessful) throw HttpException(resp)
            ApiSuccess(resp)
        } catch (error: HttpException) {
            ApiFailure(ApiErrorMapper.toDomainError(error))
        } catch (error: IOException) {
            ApiFailure(NetworkError(error.message ?: "خطا در اتصال به شبکه"))
        } catch (error: Throwable) {
            ApiFailure(UnknownError(error.message ?: "خطای نامشخص"))
        }

        // Restore the previous favorite flag when the request fails.
        if (result is ApiFailure) {
            viewModel.state.value = viewModel.state.value.copy(isFavorite = isFavorite)
        }
    }
}
