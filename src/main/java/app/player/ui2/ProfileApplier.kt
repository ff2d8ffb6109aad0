/*
 * Activates a player profile through the repository and reports the outcome as a notice in the
 * view model's state.
 */
package app.player.ui2

import top.valromex.donghova.features.playerprofile.data.FetchSuccess
import top.valromex.donghova.features.playerprofile.data.PlayerProfile
import top.valromex.donghova.features.playerprofile.data.ProfileErr

internal class ProfileApplier(
    private val repository: PlayerViewModel,
    private val profileId: String,
    private val profile: PlayerProfile,
    private val previousProfile: PlayerProfile?,
    private val profileName: String?,
) {
    suspend fun run() {
        val result = repository.profileRepository.saveSettings(profileId)
        val settings = repository.stateFlow
        // Only these two result types change state; any other result leaves it as it was.
        when (result) {
            is FetchSuccess<*> ->
                settings.value =
                    settings.value.copy(message = "پروفایل «${profile.name}» اعمال شد")
            is ProfileErr -> {
                // On failure the previous profile is reapplied if one exists, otherwise only the
                // stored profile name is restored. The error message then replaces the notice in
                // either case.
                val back = previousProfile
                if (back != null) {
                    repository.applyProfile(back)
                } else {
                    settings.value =
                        settings.value.copy(activeProfileId = profileName)
                }
                settings.value =
                    settings.value.copy(message = result.error.message)
            }
        }
    }
}
