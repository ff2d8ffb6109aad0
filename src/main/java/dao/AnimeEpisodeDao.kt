/*
 * Room access to the episode rows of the offline cache. The catalog repository is built with it
 * but keeps no rows here yet (episodes are fetched by the player API), so it declares no queries.
 */
package dao

import androidx.room.Dao

@Dao
interface AnimeEpisodeDao
