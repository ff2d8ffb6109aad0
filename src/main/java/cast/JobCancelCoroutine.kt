package cast

import h4.j_2
import kotlinx.coroutines.awaitCancellation

internal class JobCancelCoroutine(private val call: j_2) {
    suspend fun run() {
        try {
            // Never returns normally, so the finally block runs only after cancellation.
            awaitCancellation()
        } finally {
            // Cancelling the job aborts the blocking HTTP call.
            call.cancel()
        }
    }
}
