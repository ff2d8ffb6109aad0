/*
 * Reports playback of one episode to the credit endpoint and merges the result into the view
 * model's state. Thrown exceptions become ApiFailure values, which are then ignored, so a failed
 * call leaves state unchanged. A successful response either marks credit as exhausted or updates
 * the balance badge.
 */
package app.player.ui2

import app.auth.ApiErrorMapper
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownError
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import top.valromex.donghova.features.player.data.CreditConsumeBody
import top.valromex.donghova.features.player.data.CreditConsumeDto

class CreditConsumer(private val viewModel: PlayerViewModel, private val episodeId: String) {

    suspend fun consume() {
        // Only thrown errors become failures; a status such as 402 that comes back inside the
        // Response still counts as ApiSuccess and is checked below.
        val result: ApiResult<Response<CreditConsumeDto>> = try {
            ApiSuccess(viewModel.playerApi.consumeCredit(CreditConsumeBody(episodeId, 60)))
        } catch (e: HttpException) {
            ApiFailure(ApiErrorMapper.fromHttpException(e))
        } catch (e: IOException) {
            // Uses a fixed fallback message when the exception carries none.
            ApiFailure(NetworkError(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647"))
        } catch (e: Throwable) {
            ApiFailure(UnknownError(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
        }
        when (result) {
            is ApiSuccess -> {
                // 402 means no credit is left
                if (result.value.code() == 402) {
                    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(creditExhausted = true)
                } else {
                    // A missing body or null data leaves creditBadge as it was.
                    val body = result.value.body()
                    val data = body?.data
                    if (data != null) {
                        // Subscribers get no balance badge
                        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(creditBadge = if (data.subscription) null else data.formattedBalance)
                    }
                }
            }
            else -> Unit
        }
    }
}
