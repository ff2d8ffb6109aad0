/*
 * Room access to the anime detail rows of the offline cache. The catalog repository is built with
 * it but keeps no rows here yet, so it declares no queries.
 */
package dao

import androidx.room.Dao

@Dao
interface AnimeDetailDao
