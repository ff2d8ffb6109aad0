/*
 * Saves every profile the flow emits through deviceRepo for as long as collection runs.
 */
package app.player.ui2

class PlayerStateCollector(private val viewModel: PlayerViewModel) {

    suspend fun collectState() {
        viewModel.profileSettingsRepo.flow.collect { profile ->
            viewModel.deviceRepo.saveProfile(profile)
        }
    }
}
