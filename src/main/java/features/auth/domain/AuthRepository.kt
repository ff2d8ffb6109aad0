package features.auth.domain

/** The account side the token interceptor needs: trading a refresh token for new tokens. */
interface AuthRepository {
    suspend fun refreshToken(token: String): RefreshResult
}
