/*
 * Runs the fetch for call on Dispatchers.IO while a sibling job in scope waits to cancel call.
 * fetchRef and phaseRef are handed to HttpFetchCoroutine as its result flag and attempt counter.
 */
package cast

import h4.j_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LaunchPairCoroutine(
    private val call: j_2,
    private val fetchRef: Ref.BooleanRef,
    private val phaseRef: Ref.IntRef,
    private val session: CastSessionClient,
) {
    suspend fun run(scope: CoroutineScope) {
        // Launched before the fetch so that cancelling scope during the blocking fetch also
        // cancels call.
        val cancelJob = scope.launch { JobCancelCoroutine(call).run() }
        try {
            withContext(Dispatchers.IO) {
                HttpFetchCoroutine(call, fetchRef, phaseRef, session).run()
            }
        } finally {
            // Stops the watcher on both normal and exceptional exit, and its finally then calls
            // call.cancel() even after a completed fetch.
            cancelJob.cancel()
        }
    }
}
