/*
 * Loads the signed-in user's watch history and trims it to at most 12 resumable entries. Without a
 * stored access token, no request is made and the list is empty. A failed request also yields an
 * empty list.
 */
package app.home

import app.core.ApiResult
import app.auth.ApiErrorMapper as ErrorMapper
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import java.io.IOException
import retrofit2.HttpException
import top.valromex.donghova.features.favorites.data.WatchHistoryDto
import top.valromex.donghova.features.favorites.data.WatchHistoryItemDto

internal class FetchWatchHistory(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(): List<WatchHistoryItemDto> {
        // History is only available for signed-in users
        val token = viewModel.storage.getString("access_token")
        if (token.isNullOrEmpty()) return emptyList()
        // HTTP errors go through ErrorMapper, I/O errors become network failures, and anything
        // else becomes an unknown failure. The failure details are then dropped.
        val result: ApiResult<WatchHistoryDto> = try {
            Success(viewModel.favorites.watchHistory())
        } catch (e: HttpException) {
            Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
        }
        return ((result as? Success<*>)?.value as WatchHistoryDto?)?.data
            .orEmpty()
            // Keep unfinished entries that have progress and can be opened
            .filter {
                // An entry with completed null and 30 seconds of progress is kept. Zero or missing
                // progress drops it. A slug or an id is required so that the row's route is not
                // empty.
                it.completed != true &&
                    (it.progressSeconds ?: 0L) > 0L &&
                    (!it.animeSlug.isNullOrBlank() || !it.animeId.isNullOrBlank())
            }
            .take(12)
    }
}
