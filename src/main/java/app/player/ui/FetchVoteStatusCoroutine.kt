/*
 * Asks the anime API whether an item is marked as a favorite and copies that flag into state as
 * voted. Any failure is wrapped into a Failure value and then dropped, so the earlier voted value
 * stays.
 */
package app.player.ui

import app.auth.ApiErrorMapper as ErrorMapper
import app.core.ApiResult.Failure
import app.auth.NetworkFailure
import app.core.ApiResult.Success
import app.auth.UnknownFailure
import app.detail.AnimeItem
import top.valromex.donghova.features.anime.data.VoteStatusWrapDto
import retrofit2.HttpException
import java.io.IOException

suspend fun TvDetailViewModel.fetchVoteStatus(item: AnimeItem) {
        // HTTP errors go through ErrorMapper, I/O errors become NetworkFailure and anything else
        // UnknownFailure, each with a fixed fallback text when the exception has no message.
        val result = try {
            Success(animeApi.voteStatus(item.id))
        } catch (e: HttpException) {
            Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Failure(NetworkFailure(e.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647"))
        } catch (e: Throwable) {
            Failure(UnknownFailure(e.message ?: "\u062e\u0637\u0627\u06cc \u0646\u0627\u0645\u0634\u062e\u0635"))
        }
        // Only a Success whose body has non-null data changes state.
        val data = ((result as? Success<*>)?.value as VoteStatusWrapDto?)?.data
        if (data != null) {
            state.value = state.value.copy(voted = data.isFavorite)
        }
    }
