/*
 * Fetches the credit balance and, when the call succeeds with non-null data for a non-subscription
 * account, copies its formatted balance into the view-model state. Every failure but cancellation
 * becomes an ApiResult.Failure that is then ignored, so state keeps its earlier balance.
 */
package app.player.ui2

import app.auth.ApiErrorMapper
import app.core.ApiResult
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnexpectedError
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun PlayerViewModel.fetchCreditBalance() {
    val result =
        try {
            ApiResult.Success(playerApi.creditBalance())
        } catch (e: HttpException) {
            ApiResult.Failure(ApiErrorMapper.map(e))
        } catch (e: IOException) {
            ApiResult.Failure(
                NetworkError(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647")
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResult.Failure(UnexpectedError(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
        }
    val wrap = if (result is ApiResult.Success) result.data else null
    if (wrap != null) {
        val credit = wrap.data
        // Subscription accounts never overwrite creditBalance, so it keeps its previous value.
        if (credit != null && !credit.subscription) {
            stateFlow.value =
                stateFlow.value.copy(
                    creditBadge = credit.formattedBalance
                )
        }
    }
}
