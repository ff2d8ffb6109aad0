/*
 * What Room's annotation processor makes for AnimeDao, written by hand: the DAO has no queries.
 */
package dao

import androidx.room.RoomDatabase

@Suppress("ClassName", "UNUSED_PARAMETER")
class AnimeDao_Impl(__db: RoomDatabase) : AnimeDao
