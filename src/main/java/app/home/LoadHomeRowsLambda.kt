/*
 * Awaits one shared Deferred channel list, so every call returns that same result.
 */
package app.home

import app.channels.ChannelInfo as TvChannel
import kotlinx.coroutines.Deferred

class LoadHomeRowsLambda(private val channels: Deferred<List<TvChannel>>) : suspend () -> List<TvChannel> {
  override suspend fun invoke(): List<TvChannel> = channels.await()
}
