/*
 * Loads the vote status of one anime and copies only its favorite flag into the view model state.
 * Every error kind is turned into an ApiFailure and then dropped, which leaves the state
 * unchanged.
 */
package app.player.episodes

import anime.model.AnimeDetail
import app.auth.ApiErrorMapper
import java.io.IOException
import app.core.ApiResult.Failure as ApiFailure
import app.core.ApiResult.Success as ApiSuccess
import app.auth.NetworkFailure as NetworkError
import app.auth.UnknownFailure as UnknownApiError
import retrofit2.HttpException
import top.valromex.donghova.features.anime.data.VoteStatusWrapDto

internal class VoteStatusFetch(private val vm: PlayerViewModel, private val d: AnimeDetail) {
    suspend operator fun invoke() {
        val vs =
            try {
                ApiSuccess(vm.animeApi.voteStatus(d.id))
            } catch (e: HttpException) {
                ApiFailure(ApiErrorMapper.map(e))
            } catch (e: IOException) {
                ApiFailure(
                    NetworkError(
                        e.message
                            ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647",
                    ),
                )
            } catch (e: Throwable) {
                ApiFailure(UnknownApiError(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
            }
        // Anything other than a success whose payload has non-null data ends here with no state
        // change, including a success with null data.
        val ok = (vs as? ApiSuccess<*>)?.data as VoteStatusWrapDto?
        val data = ok?.data
        if (data != null) {
            vm.state.value = vm.state.value.copy(isFavorite = data.isFavorite)
        }
    }
}
