/*
 * Suspend function object fetching the refresh token through repository.api.getToken, same as
 * TokenRefreshLambda.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

private class TokenRefreshAltLambda(
    private val repository: AuthRepository
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        repository.api.getToken("refresh_token")
}
