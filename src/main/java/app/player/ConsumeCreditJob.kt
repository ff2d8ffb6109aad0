/*
 * Charges a credit for 60 seconds of viewing of a content item through the player's API, then
 * copies the result into the view model's UI state. HTTP, network and other errors become Failure
 * results, which change nothing.
 */
package app.player

import app.auth.ApiErrorMapper as ErrorMapper
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import top.valromex.donghova.features.player.data.CreditConsumeBody
import top.valromex.donghova.features.player.data.CreditConsumeDto

internal suspend fun PlayerViewModel.consumeCredit(contentId: String) {
    val result = try {
        Success(api.consumeCredit(CreditConsumeBody(contentId = contentId, seconds = 60)))
    } catch (e: HttpException) {
        Failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Failure(NetworkFailure(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647"))
    } catch (e: Throwable) {
        Failure(UnknownFailure(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
    }
    // Any Failure returns here, so only a completed call reaches the status and body checks.
    val response = (result as? Success<Response<CreditConsumeDto>>)?.value ?: return
    // 402: payment required
    if (response.code() == 402) {
        _uiState.value = _uiState.value.copy(stopAfterCurrent = false)
        return
    }
    val body = response.body()
    val data = body?.data
    if (data != null) {
        // Subscribers store null instead of a balance string; everyone else gets the formatted
        // balance.
        _uiState.value = _uiState.value.copy(creditBalance = if (data.subscription) null else data.formattedBalance)
    }
}
