package app.player

import app.auth.mapAppError
import app.core.ApiResult
import app.auth.NetworkFailure
import app.auth.UnknownFailure
import app.subtitle.parseVtt
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class SubtitleFetcher(
    private val viewModel: PlayerViewModel,
    private val subtitleUrl: String,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Every failure becomes an ApiResult.Failure, so this coroutine never throws from the
        // request; cancellation is passed on.
        val result = try {
            ApiResult.Success(viewModel.api.subtitleVtt(subtitleUrl))
        } catch (exception: HttpException) {
            ApiResult.Failure(exception.mapAppError())
        } catch (exception: IOException) {
            ApiResult.Failure(NetworkFailure(exception.message ?: "خطا در اتصال به شبکه"))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            ApiResult.Failure(UnknownFailure(exception.message ?: "خطای نامشخص"))
        }
        val current = viewModel.uiState
        // Only apply the cues if the user has not switched to another subtitle meanwhile.
        if (current.value.activeSubtitleId == subtitleUrl) {
            // A failure or a missing body feeds an empty string to parseVtt, replacing any cues
            // shown before.
            current.value = current.value.copy(
                subtitleCues = parseVtt((result as? ApiResult.Success)?.data?.body()?.string().orEmpty()),
            )
        }
    }
}
