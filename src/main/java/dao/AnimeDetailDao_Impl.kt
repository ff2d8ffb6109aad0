/*
 * What Room's annotation processor makes for AnimeDetailDao, written by hand: the SQL of the
 * annotations with the values bound as parameters.
 */
package dao

import androidx.room.RoomDatabase

@Suppress("ClassName")
class AnimeDetailDao_Impl(private val __db: RoomDatabase) : AnimeDetailDao {
    override suspend fun get(slug: String): AnimeDetailEntity? = __db.read { db ->
        db.rawQuery("SELECT * FROM anime_details WHERE slug = ?", arrayOf(slug)).use { c ->
            if (c.moveToFirst()) {
                AnimeDetailEntity(c.getString(c.getColumnIndexOrThrow("slug")), c.getString(c.getColumnIndexOrThrow("json")))
            } else {
                null
            }
        }
    }

    override suspend fun upsert(detail: AnimeDetailEntity) = __db.write { db ->
        db.execSQL("INSERT OR REPLACE INTO `anime_details` (`slug`,`json`) VALUES (?,?)", arrayOf(detail.slug, detail.json))
    }
}
