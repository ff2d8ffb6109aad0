/*
 * Creates a watch party in two network steps. It fetches the party config, checks that it allows
 * creation, then sends the create request. Every outcome writes exactly one TvPartyCreateUi into
 * viewModel.statusState. A non-empty party code then leads to viewModel.connect as host.
 * Exceptions from each call are turned into an ApiResult instead of escaping invoke: HttpException
 * goes through ApiErrorMapper, IOException becomes NetworkError and anything else becomes
 * UnknownError, each with a fixed fallback text when the exception has no message.
 */
package app.player.ui2

import app.auth.ApiErrorMapper
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.io.IOException
import kotlinx.coroutines.flow.update
import retrofit2.HttpException
import top.valromex.donghova.features.chat.data.CreatePartyBody
import top.valromex.donghova.features.chat.data.CreatedPartyWrap
import top.valromex.donghova.features.chat.data.PartyConfigWrap

internal class CreatePartyAction(
    private val viewModel: PartyViewModel,
    private val title: String,
    private val description: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val configResult: ApiResult<PartyConfigWrap> = try {
            ApiSuccess(viewModel.api.config())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ApiFailure(ApiErrorMapper.map(e))
        } catch (e: IOException) {
            ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
        }
        // A failed fetch and a success whose data is null both give null here, so they show the
        // same message and the failure's own error is dropped.
        val config = (configResult as? ApiSuccess<PartyConfigWrap>)?.value?.data
        if (config == null) {
            viewModel.statusState.value =
                TvPartyCreateUi(error = "برای ساخت اتاق باید وارد حساب باشید یا اتصال برقرار نیست")
            return
        }
        // Checks run in a fixed order: enabled, then restricted, then verified. The first failing
        // check sets its message and returns, so a disabled config never shows a restriction
        // reason.
        if (!config.enabled) {
            viewModel.statusState.value = TvPartyCreateUi(error = "تماشای گروهی فعلاً غیرفعال است")
            return
        }
        if (config.restricted) {
            // A null or blank reason falls back to the fixed restriction text.
            val restrictedReason = config.restrictedReason?.takeIf { it.isNotBlank() }
            viewModel.statusState.value =
                TvPartyCreateUi(error = restrictedReason ?: "ساخت اتاق برای حساب شما محدود شده است")
            return
        }
        if (!config.verified) {
            viewModel.statusState.value =
                TvPartyCreateUi(error = "برای ساخت اتاق ابتدا شماره‌ی موبایل یا ایمیل خود را در سایت تأیید کنید")
            return
        }
        val createResult: ApiResult<CreatedPartyWrap> = try {
            // The title is sent as given, the description is trimmed, and the participant limit
            // comes from the config just checked; the last argument is always false.
            ApiSuccess(viewModel.api.create(CreatePartyBody(title, description.trim(), config.maxParticipants, false)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ApiFailure(ApiErrorMapper.map(e))
        } catch (e: IOException) {
            ApiFailure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            ApiFailure(UnknownError(e.message ?: "خطای نامشخص"))
        }
        when (createResult) {
            is ApiSuccess -> {
                // A missing data, party or code collapses to "" and is handled as a failed
                // creation.
                val code = createResult.value.data?.party?.code.orEmpty()
                if (code.isEmpty()) {
                    viewModel.statusState.value = TvPartyCreateUi(error = "ساخت اتاق انجام نشد")
                } else {
                    // The status is reset to a TvPartyCreateUi built with no arguments before
                    // connecting, so an earlier error message does not stay on screen.
                    viewModel.statusState.value = TvPartyCreateUi()
                    viewModel.connect(code, isHost = true)
                }
            }

            is ApiFailure -> viewModel.statusState.update {
                // The previous state is ignored; a blank error message falls back to the fixed
                // failure text.
                TvPartyCreateUi(error = createResult.error.message.ifBlank { "ساخت اتاق انجام نشد" })
            }
        }
    }
}
