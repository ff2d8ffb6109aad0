/*
 * Room database whose generated subclass supplies the five DAOs declared below, sharing one
 * underlying SQLite database.
 */
package top.valromex.donghova.core.data.local

import androidx.room.RoomDatabase as T_2
import androidx.room.TypeConverters as c0_2
import androidx.room.Database as f_2
import dao.AnimeDao
import dao.AnimeDetailDao
import dao.AnimeEpisodeDao
import dao.CacheInfoDao
import dao.CacheInfoEntity
import dao.TvChannelDao
import dao.TvChannelEntity

/**
 * Room builds the schema from these listed entities; changing them requires raising version along
 * with a matching migration.
 */
@f_2(entities = [CacheInfoEntity::class, TvChannelEntity::class], version = 1)
@c0_2
abstract class DonghovaDatabase : T_2() {
    /**
     * Room generates each abstract getter's implementation at build time.
     */
    abstract fun animeDao(): AnimeDao
    abstract fun animeDetailDao(): AnimeDetailDao
    abstract fun animeEpisodeDao(): AnimeEpisodeDao
    abstract fun cacheInfoDao(): CacheInfoDao
    abstract fun tvChannelDao(): TvChannelDao
}
