/*
 * The live channel source: the channel list kept in the database, filled from the server. Screens
 * observe the kept list, which is fetched again when it is older than five minutes or on refresh;
 * the kept list stays in place when a fetch fails.
 */
package tvchannels

import app.channels.ChannelInfo
import dao.CacheInfoDao
import dao.CacheInfoEntity
import dao.TvChannelDao
import dao.TvChannelEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import top.valromex.donghova.features.tvchannels.data.TvChannelsApi
import util.toChannelInfo

class EntityProvider(
    private val api: TvChannelsApi,
    private val channelDao: TvChannelDao,
    private val cacheInfoDao: CacheInfoDao,
) {
    /** The channels kept from the last successful fetch. */
    suspend fun load(): List<ChannelInfo> = channelDao.getAll().map { it.toChannelInfo() }

    /**
     * The kept channels, again after every change. A stale list is fetched first; [onFetched] hears
     * how that ended (null also when the kept list was fresh).
     */
    fun observe(onFetched: (Throwable?) -> Unit): Flow<List<ChannelInfo>> = channelFlow {
        launch {
            val fetchedAt = cacheInfoDao.get(CACHE_KEY)?.fetchedAt
            val fresh = fetchedAt != null && System.currentTimeMillis() - fetchedAt < MAX_AGE_MS
            onFetched(if (fresh) null else runCatching { refresh() }.onFailure { if (it is CancellationException) throw it }.exceptionOrNull())
        }
        channelDao.observeAll().collect { rows -> send(rows.map { it.toChannelInfo() }) }
    }

    /** Fetches the list from the server and keeps it; throws when the fetch fails. */
    suspend fun refresh() {
        val channels = api.list()!!.data.mapIndexedNotNull { index, dto ->
            dto.toChannelInfo()?.let { TvChannelEntity(it.id, it.slug, it.name, it.logo, it.streamUrl, index) }
        }
        channelDao.insertAll(channels)
        channelDao.deleteAllExcept(channels.map { it.id })
        cacheInfoDao.upsert(CacheInfoEntity(CACHE_KEY, System.currentTimeMillis()))
    }

    private fun TvChannelEntity.toChannelInfo() = ChannelInfo(id, slug, name, logo, streamUrl)

    private companion object {
        const val CACHE_KEY = "tv_channels"
        const val MAX_AGE_MS = 5 * 60 * 1000L
    }
}
