/*
 * Suspends until the view model's profile settings repository finishes refreshing.
 */
package app.player.ui2

private class RepoWaiter(
    private val repository: PlayerViewModel,
) {
    suspend fun run() {
        repository.profileSettingsRepo.refresh()
    }
}
