/*
 * Sleeps delayMs, clears the id's entry in repo.jobs, then starts syncProfile for that id in
 * repo.scope.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Waits, drops the pending job for the id, then launches a resync of that profile.
class DelayedEvictCoroutine(
    private val delayMs: Long,
    private val repo: PlayerProfileRepository,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        repo.jobs.remove(id)
        // Launches in repo.scope rather than the scope argument, which invoke leaves unused.
        repo.scope.launch { repo.syncProfile(id) }
    }
}
