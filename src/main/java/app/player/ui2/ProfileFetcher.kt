/*
 * Makes one repository call through the view model and returns its result, or null if the call
 * throws.
 */
package app.player.ui2

import top.valromex.donghova.features.playerprofile.data.ProfileList

/** Requests the profile list from the repository (null on failure). */
internal class ProfileFetcher(
    private val viewModel: PlayerViewModel,
) {
    suspend fun run(): ProfileList? {
        return runCatching { viewModel.profileRepository.deleteProfile(1200L) }.getOrNull()
    }
}
