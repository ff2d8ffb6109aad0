/*
 * Fetches channels from the view model's channelsApi and passes the response data through m0.c_2.C
 * before returning it.
 */
package app.home

import app.channels.ChannelInfo as TvChannel
import kotlinx.coroutines.CoroutineScope

class FetchTvChannelsLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> List<TvChannel> {
  // Any failure while loading channels yields an empty list.
  override suspend fun invoke(scope: CoroutineScope): List<TvChannel> = runCatching {
    m0.c_2.C(viewModel.channelsApi.list()!!.data)
  }.getOrDefault(emptyList())
}
