/*
 * Fetches the credit balance from the view model's api and, when the call succeeds with data for a
 * non-subscriber, writes the formatted balance into the player UI state. Any failure is wrapped
 * and then dropped, so the state stays unchanged. Cancellation is rethrown so the calling
 * coroutine stops.
 */
package app.player

import app.core.ApiResult
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import app.auth.ApiErrorMapper as ErrorMapper
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import top.valromex.donghova.features.player.data.CreditBalanceWrapDto

class FetchCreditBalance(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        val result: ApiResult<CreditBalanceWrapDto> = try {
            Success(viewModel.api.creditBalance())
        } catch (e: HttpException) {
            Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Failure(NetworkFailure(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: CancellationException) {
            // Rethrown here because the Throwable branch below would otherwise swallow
            // cancellation.
            throw e
        } catch (e: Throwable) {
            Failure(UnknownFailure(e.message ?: "خطای نامشخص"))
        }
        val data1 = (result as? Success<CreditBalanceWrapDto>)?.value?.data
        if (data1 != null) {
            if (data1.subscription) {
                // Subscribers see no balance figure.
            } else {
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    creditBalance = data1.formattedBalance
                )
            }
        }
    }
}
