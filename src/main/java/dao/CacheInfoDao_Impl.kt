/*
 * What Room's annotation processor makes for CacheInfoDao, written by hand: the SQL of the
 * annotations with the values bound as parameters.
 */
package dao

import androidx.room.RoomDatabase

@Suppress("ClassName")
class CacheInfoDao_Impl(private val __db: RoomDatabase) : CacheInfoDao {
    override suspend fun get(key: String): CacheInfoEntity? = __db.read { db ->
        db.rawQuery("SELECT * FROM cache_info WHERE `key` = ?", arrayOf(key)).use { c ->
            if (c.moveToFirst()) {
                CacheInfoEntity(c.getString(c.getColumnIndexOrThrow("key")), c.getLong(c.getColumnIndexOrThrow("fetched_at")))
            } else {
                null
            }
        }
    }

    override suspend fun upsert(info: CacheInfoEntity) = __db.write { db ->
        db.execSQL("INSERT OR REPLACE INTO `cache_info` (`key`,`fetched_at`) VALUES (?,?)", arrayOf<Any>(info.key, info.fetchedAt))
    }
}
