package app.auth

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The forced-logout signal: the token interceptor completes [deferred] when the session can no
 * longer be refreshed, and [events] hands each completion on once, then arms a fresh deferred
 * for the next one.
 */
class CompletionHolder {
    @Volatile
    var deferred: CompletableDeferred<Unit> = CompletableDeferred()
        private set

    val events: Flow<Unit> = flow {
        while (true) {
            val current = deferred
            current.await()
            synchronized(this@CompletionHolder) {
                if (deferred === current) deferred = CompletableDeferred()
            }
            emit(Unit)
        }
    }
}
