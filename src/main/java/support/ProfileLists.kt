/*
 * Edits of a cached player profile list: upsert replaces the profile with the same id or appends
 * it, and makes it the active one when it says it is; withoutId drops a profile and clears the
 * active id when it pointed at it.
 */
package support

import top.valromex.donghova.features.playerprofile.data.PlayerProfile
import top.valromex.donghova.features.playerprofile.data.ProfileList

object ProfileLists {
    fun upsert(list: ProfileList, profile: PlayerProfile): ProfileList {
        val replaced = list.profiles.any { it.id == profile.id }
        var profiles = if (replaced) list.profiles.map { if (it.id == profile.id) profile else it } else list.profiles + profile
        if (!profile.isActive) return list.copy(profiles = profiles)
        profiles = profiles.map { if (it.id != profile.id && it.isActive) it.copy(isActive = false) else it }
        return list.copy(profiles = profiles, activeId = profile.id)
    }

    fun withoutId(id: String, list: ProfileList): ProfileList =
        list.copy(
            profiles = list.profiles.filter { it.id != id },
            activeId = if (list.activeId == id) "" else list.activeId,
        )
}
