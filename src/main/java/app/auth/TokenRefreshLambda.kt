/*
 * Suspend function object that fetches the refresh token through repository.api.getToken.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

private class TokenRefreshLambda(
    private val repository: AuthRepository
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        repository.api.getToken("refresh_token")
}
