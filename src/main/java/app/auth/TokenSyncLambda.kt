/*
 * Refreshes the access token under the repository mutex, reusing a token another caller already
 * stored, and sets changedFlag when the refresh service is unavailable.
 */
package app.auth

import features.auth.domain.RefreshResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

internal class TokenSyncLambda(
    private val repository: AuthRepository,
    private val previousToken: String?,
    private val key: String,
    private val changedFlag: Ref.BooleanRef
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        repository.mutex.withLock {
            // Another caller may have refreshed the token while this one waited for the lock.
            val stored = repository.api.getToken("access_token")
            if (stored != null && stored != previousToken) return@withLock stored

            when (repository.store.get().refreshToken(key)) {
                // After a successful refresh, the new token is read back through the api rather
                // than returned by refreshToken.
                RefreshResult.Ok -> repository.api.getToken("access_token")

                RefreshResult.Failed -> {
                    this@TokenSyncLambda.changedFlag.element = true
                    null
                }
                // Rejected yields null but leaves changedFlag unset, unlike Failed.
                RefreshResult.Rejected -> null
            }
        }
}
