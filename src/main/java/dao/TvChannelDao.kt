/*
 * Room access to the live channel list kept for offline use, in display order. observeAll emits
 * the list again after every write to the database.
 */
package dao

import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Entity(tableName = "tv_channels")
data class TvChannelEntity(
    @PrimaryKey val id: String,
    val slug: String,
    val name: String,
    val logo: String?,
    @ColumnInfo(name = "stream_url") val streamUrl: String?,
    @ColumnInfo(name = "sort_order") val sortOrder: Int,
)

@Dao
interface TvChannelDao {
    @Query("SELECT * FROM tv_channels ORDER BY sort_order")
    suspend fun getAll(): List<TvChannelEntity>

    @Query("SELECT * FROM tv_channels ORDER BY sort_order")
    fun observeAll(): Flow<List<TvChannelEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(channels: List<TvChannelEntity>)

    @Query("DELETE FROM tv_channels WHERE id NOT IN (:ids)")
    suspend fun deleteAllExcept(ids: List<String>)
}
