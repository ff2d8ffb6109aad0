/*
 * Suspending access to settings by name, profile lists, single profiles by id, and clearing.
 */
package top.valromex.donghova.features.playerprofile.data

interface ProfileDataSource {
    suspend fun loadSettings(profileName: String): Any?
    suspend fun listProfiles(): Any?
    suspend fun loadProfile(profileId: Long): Any?
    suspend fun clearProfiles(): Any?
}
