/*
 * What Room's annotation processor makes for AnimeEpisodeDao, written by hand: the DAO has no
 * queries.
 */
package dao

import androidx.room.RoomDatabase

@Suppress("ClassName", "UNUSED_PARAMETER")
class AnimeEpisodeDao_Impl(__db: RoomDatabase) : AnimeEpisodeDao
