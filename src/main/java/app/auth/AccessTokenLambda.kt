/*
 * Suspend function object that fetches the access token through repository.api.getToken.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

internal class AccessTokenLambda(
    private val repository: AuthRepository
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? =
        repository.api.getToken("access_token")
}
