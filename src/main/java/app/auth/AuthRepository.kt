package app.auth

import app.storage.TokenStorage
import dagger.Lazy
import features.auth.repository.AuthRepositoryImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * The token interceptor of the shared HTTP client: it sends the stored access token as a bearer
 * token; on a 401 it refreshes once with the stored refresh token (under [mutex], so parallel
 * 401s refresh only once) and repeats the request with the new token. When the server refuses the
 * refresh token, [onLogout] is called; when the refresh only failed (network, server error), the
 * session is kept and the 401 is handed back.
 */
class AuthRepository(
    val api: TokenStorage,
    val store: Lazy<AuthRepositoryImpl>,
    private val onLogout: () -> Any?,
) : Interceptor {
    val mutex = Mutex()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val accessToken = runBlocking { AccessTokenLambda(this@AuthRepository).invoke(this) }
        val response = chain.proceed(request.withToken(accessToken))
        // The refresh call itself answers 401 when the refresh token is refused; that is its
        // result, not a reason to refresh again.
        if (response.code != 401 || request.url.encodedPath.endsWith("/auth/refresh")) return response
        val refreshToken = runBlocking { TokenRefreshLambda(this@AuthRepository).invoke(this) }
        if (refreshToken.isNullOrEmpty()) return response
        val unavailable = Ref.BooleanRef()
        val newToken = runBlocking {
            TokenSyncLambda(this@AuthRepository, accessToken, refreshToken, unavailable).invoke(this)
        }
        if (newToken == null) {
            if (!unavailable.element) onLogout()
            return response
        }
        response.close()
        return chain.proceed(request.withToken(newToken))
    }

    private fun Request.withToken(token: String?): Request =
        if (token.isNullOrEmpty()) this else newBuilder().header("Authorization", "Bearer $token").build()
}
