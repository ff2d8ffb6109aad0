/*
 * Serializable profile list carrying the active id and a capacity limit.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileList(
    val profiles: List<PlayerProfile> = emptyList(),
    @SerialName("active_id") val activeId: String = "",
    val max: Int = 10
) {
    /**
     * Uses the profile matching a non-empty activeId, else the first with isActive, else null.
     */
    val active: PlayerProfile?
        get() = profiles.firstOrNull { it.id == activeId && activeId.isNotEmpty() }
            ?: profiles.firstOrNull { it.isActive }
    val canAdd: Boolean get() = profiles.size < max
}
