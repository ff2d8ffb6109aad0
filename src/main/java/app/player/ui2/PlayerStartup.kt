/*
 * The player's startup task: profile changes that could not be saved by an earlier player (kept as
 * pending in the profile repository) are sent again before this session's own changes follow.
 */
package app.player.ui2

internal fun PlayerStartup(viewModel: PlayerViewModel) {
    viewModel.playerProfiles.retryPending()
}
