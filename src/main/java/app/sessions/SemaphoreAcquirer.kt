/*
 * Runs a blocking decode while holding a permit from a shared semaphore: acquire suspends until a
 * permit is free, runs the task through runInterruptible, and releases the permit in finally, even
 * when the task throws or the coroutine is cancelled.
 */
package app.sessions

import app.viewstate.Connection
import imagedecode.DecodeTask
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class SemaphoreAcquirer(
    val host: SourceRequest,
    val connection: Connection,
    val semaphore: Semaphore,
    val channel: DecodeChannel,
) : Acquirer {

    override suspend fun acquire(): DecodeResult {
        semaphore.acquire()
        try {
            return runInterruptible(block = DecodeTask(4, this))
        } finally {
            semaphore.release()
        }
    }
}
