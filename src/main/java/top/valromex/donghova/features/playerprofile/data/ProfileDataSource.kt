/*
 * Suspending access to the player profiles: whether they can be used, the list, activating one,
 * and the list within a time limit.
 */
package top.valromex.donghova.features.playerprofile.data

interface ProfileDataSource {
    suspend fun listProfiles(): Boolean
    suspend fun loadSettings(): FetchApiResult<ProfileList>
    suspend fun saveSettings(id: String): FetchApiResult<PlayerProfile>
    suspend fun deleteProfile(id: Long): ProfileList?
}
