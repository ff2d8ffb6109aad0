/*
 * What Room's annotation processor makes for TvChannelDao, written by hand: the SQL of the
 * annotations with the values bound as parameters; the list argument of deleteAllExcept is
 * expanded into one placeholder per id. observeAll queries again whenever the database is written.
 */
package dao

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress("ClassName")
class TvChannelDao_Impl(private val __db: RoomDatabase) : TvChannelDao {
    override suspend fun getAll(): List<TvChannelEntity> = __db.read { db ->
        db.rawQuery("SELECT * FROM tv_channels ORDER BY sort_order", null).use { c ->
            val out = ArrayList<TvChannelEntity>(c.count)
            while (c.moveToNext()) {
                out.add(
                    TvChannelEntity(
                        id = c.getString(c.getColumnIndexOrThrow("id")),
                        slug = c.getString(c.getColumnIndexOrThrow("slug")),
                        name = c.getString(c.getColumnIndexOrThrow("name")),
                        logo = c.getColumnIndexOrThrow("logo").let { if (c.isNull(it)) null else c.getString(it) },
                        streamUrl = c.getColumnIndexOrThrow("stream_url").let { if (c.isNull(it)) null else c.getString(it) },
                        sortOrder = c.getInt(c.getColumnIndexOrThrow("sort_order")),
                    )
                )
            }
            out
        }
    }

    override fun observeAll(): Flow<List<TvChannelEntity>> = __db.invalidation.map { getAll() }

    override suspend fun insertAll(channels: List<TvChannelEntity>) = __db.write { db ->
        for (ch in channels) {
            db.execSQL(
                "INSERT OR REPLACE INTO `tv_channels` (`id`,`slug`,`name`,`logo`,`stream_url`,`sort_order`) VALUES (?,?,?,?,?,?)",
                arrayOf<Any?>(ch.id, ch.slug, ch.name, ch.logo, ch.streamUrl, ch.sortOrder)
            )
        }
    }

    override suspend fun deleteAllExcept(ids: List<String>) = __db.write { db ->
        db.execSQL("DELETE FROM tv_channels WHERE id NOT IN (" + ids.joinToString(",") { "?" } + ")", ids.toTypedArray())
    }
}
