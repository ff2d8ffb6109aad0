/*
 * What Room's annotation processor makes for DonghovaDatabase, written by hand: the open helper
 * that creates the tables of the entities, and one DAO implementation per DAO, made on first use.
 * The DI's database branch loads this class by name and calls createOpenHelper. Its configuration
 * carries no file name, so the name the branch checks is used here.
 */
package top.valromex.donghova.core.data.local

import android.database.sqlite.SQLiteOpenHelper
import androidx.room.DatabaseConfiguration
import dao.AnimeDao
import dao.AnimeDao_Impl
import dao.AnimeDetailDao
import dao.AnimeDetailDao_Impl
import dao.AnimeEpisodeDao
import dao.AnimeEpisodeDao_Impl
import dao.CacheInfoDao
import dao.CacheInfoDao_Impl
import dao.TvChannelDao
import dao.TvChannelDao_Impl

@Suppress("ClassName")
class DonghovaDatabase_Impl : DonghovaDatabase() {
    private val animeDao by lazy { AnimeDao_Impl(this) }
    private val animeDetailDao by lazy { AnimeDetailDao_Impl(this) }
    private val animeEpisodeDao by lazy { AnimeEpisodeDao_Impl(this) }
    private val cacheInfoDao by lazy { CacheInfoDao_Impl(this) }
    private val tvChannelDao by lazy { TvChannelDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(config.context, "donghova_cache.db", 1,
            onCreate = { db ->
                db.execSQL("CREATE TABLE IF NOT EXISTS `cache_info` (`key` TEXT NOT NULL, `fetched_at` INTEGER NOT NULL, PRIMARY KEY(`key`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `tv_channels` (`id` TEXT NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `stream_url` TEXT, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            },
            onUpgrade = { throw IllegalStateException("A migration from an older version of the database is required.") })

    override fun animeDao(): AnimeDao = animeDao
    override fun animeDetailDao(): AnimeDetailDao = animeDetailDao
    override fun animeEpisodeDao(): AnimeEpisodeDao = animeEpisodeDao
    override fun cacheInfoDao(): CacheInfoDao = cacheInfoDao
    override fun tvChannelDao(): TvChannelDao = tvChannelDao
}
