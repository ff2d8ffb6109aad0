/*
 * Room access to the cache bookkeeping: when each cached key was last fetched from the server.
 */
package dao

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity(tableName = "cache_info")
data class CacheInfoEntity(
    @PrimaryKey val key: String,
    @ColumnInfo(name = "fetched_at") val fetchedAt: Long,
)

@Dao
interface CacheInfoDao {
    @Query("SELECT * FROM cache_info WHERE `key` = :key")
    suspend fun get(key: String): CacheInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(info: CacheInfoEntity)
}
