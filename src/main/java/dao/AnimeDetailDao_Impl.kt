/*
 * What Room's annotation processor makes for AnimeDetailDao, written by hand: the DAO has no
 * queries.
 */
package dao

import androidx.room.RoomDatabase

@Suppress("ClassName", "UNUSED_PARAMETER")
class AnimeDetailDao_Impl(__db: RoomDatabase) : AnimeDetailDao
