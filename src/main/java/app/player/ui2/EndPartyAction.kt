/*
 * Sends the end request for partyId through viewModel.api.end. Every exception is caught and its
 * mapped value or message discarded, so invoke returns normally whether or not ending worked.
 */
package app.player.ui2

import app.auth.ApiErrorMapper
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class EndPartyAction(
    private val viewModel: PartyViewModel,
    private val partyId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Failures are ignored.
        try {
            viewModel.api.end(partyId)
        } catch (e: HttpException) {
            ApiErrorMapper.map(e)
        } catch (e: IOException) {
            e.message
        } catch (e: Throwable) {
            e.message
        }
    }
}
