/*
 * Suspend function object that fetches the refresh token through repository.api.getToken.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

internal class TokenRefreshLambda(
    private val repository: AuthRepository
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        repository.api.getToken("refresh_token")
}
