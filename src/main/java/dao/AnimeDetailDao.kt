/*
 * Room access to the anime detail responses kept for offline use: one row per slug holding the
 * response as JSON, replaced on every successful fetch.
 */
package dao

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity(tableName = "anime_details")
data class AnimeDetailEntity(
    @PrimaryKey val slug: String,
    val json: String,
)

@Dao
interface AnimeDetailDao {
    @Query("SELECT * FROM anime_details WHERE slug = :slug")
    suspend fun get(slug: String): AnimeDetailEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(detail: AnimeDetailEntity)
}
