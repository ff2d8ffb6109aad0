/*
 * Manages the sign-in session against the auth API: device-code login, token refresh, login, user
 * lookup and logout. It saves tokens in storage and publishes the signed-in user through
 * authState. Every login path goes through login(), which wraps the API call and saves whichever
 * access and refresh tokens arrive. It then resolves the user from the response or from a
 * follow-up me() call. refreshToken() writes to the same storage keys through refreshApi. Errors
 * become result values rather than being thrown, except in revokeSession().
 */
package features.auth.repository

import app.core.ApiResult as AuthResult
import app.auth.NetworkFailure as NetworkError
import app.auth.SessionLimitFailure as SessionLimitReached
import app.auth.UnknownFailure as UnknownError
import app.mapper.toUser
import app.storage.TokenStorage as ContextHolder
import features.auth.domain.AuthRepository
import app.auth.ApiErrorMapper as ErrorMapper
import features.auth.domain.RefreshResult
import features.auth.model.User
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import top.valromex.donghova.features.auth.data.AuthApi
import top.valromex.donghova.features.auth.data.AuthResponse
import top.valromex.donghova.features.auth.data.DevicePollBody
import top.valromex.donghova.features.auth.data.DeviceStartData
import top.valromex.donghova.features.auth.data.RefreshBody
import top.valromex.donghova.features.auth.data.ReplaceDeviceBody

class AuthRepositoryImpl(
    private val api: AuthApi,
    private val storage: ContextHolder,
    // Refresh calls go through their own client, so a refresh made from inside the token
    // interceptor does not wait on the dispatcher of the request that triggered it.
    private val refreshApi: AuthApi = api,
) : AuthRepository {

    /**
     * Null means no known user. Only login(), loadCurrentUser(), clearSession() and logout() write
     * this, and the first two only ever write a non-null user.
     */
    private val _authState = MutableStateFlow<User?>(null)
    val authState: StateFlow<User?> = _authState.asStateFlow()

    suspend fun hasRefreshToken(): Boolean {
        return !storage.getToken(REFRESH_KEY).isNullOrEmpty()
    }

    /**
     * Drops the local tokens and user without telling the server. logout() does the same after its
     * server call.
     */
    suspend fun clearSession() {
        storage.clear()
        _authState.value = null
    }

    override suspend fun refreshToken(token: String): RefreshResult {
        return try {
            val response = refreshApi.refresh(RefreshBody(token))
            // The server may put tokens at the top level or nested under tokens. The top-level
            // value wins when both are present.
            val accessToken = response.accessToken ?: response.tokens?.accessToken
            val refreshToken = response.refreshToken ?: response.tokens?.refreshToken
            // Without a new access token, nothing is written, so the stored tokens stay as they
            // were.
            if (accessToken.isNullOrEmpty()) return RefreshResult.Failed
            storage.saveToken(ACCESS_KEY, accessToken)
            // If the server does not send a new refresh token, the old one is kept.
            if (!refreshToken.isNullOrEmpty()) {
                storage.saveToken(REFRESH_KEY, refreshToken)
            }
            RefreshResult.Ok
        } catch (e: HttpException) {
            // Only 401 and 403 count as the server refusing the token (Rejected). Other status
            // codes and any non-HTTP error give Failed.
            if (e.code() == 401 || e.code() == 403) {
                RefreshResult.Rejected
            } else {
                RefreshResult.Failed
            }
        } catch (e: Throwable) {
            RefreshResult.Failed
        }
    }

    suspend fun startDeviceLogin(): AuthResult<DeviceStartData> = try {
        // A reply with no data is turned into an exception here, so it ends in the UnknownError
        // branch with that message.
        val dto = api.deviceStart().data ?: error("پاسخ نامعتبر از سرور")
        AuthResult.Success(dto)
    } catch (e: HttpException) {
        AuthResult.Failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        AuthResult.Failure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
    } catch (e: Throwable) {
        AuthResult.Failure(UnknownError(e.message ?: "خطای نامشخص"))
    }

    suspend fun pollDeviceLogin(deviceCode: String): DevicePollResult {
        val response = try {
            api.devicePoll(DevicePollBody(deviceCode))
        } catch (e: IOException) {
            return DevicePollResult.Error(NetworkError("خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            return DevicePollResult.Error(UnknownError(e.message ?: "خطای نامشخص"))
        }

        // devicePoll returns the raw response, so status codes arrive here instead of as
        // HttpException. For example, 202 keeps the caller polling and 410 ends the flow as
        // Expired.
        return when (response.code()) {
            200 -> {
                val body = response.body()
                // A 200 without a usable access token is still treated as Pending. For example, a
                // body with accessToken "" and no tokens object gives Pending.
                if (body != null && !(body.accessToken ?: body.tokens?.accessToken).isNullOrEmpty()) {
                    // The body is already in hand, so loginUser only reuses it to save tokens,
                    // resolve the user and update authState.
                    when (val login = loginUser { body }) {
                        is AuthResult.Success -> DevicePollResult.Success(login.data)
                        is AuthResult.Failure -> DevicePollResult.Error(login.error)
                    }
                } else {
                    DevicePollResult.Pending
                }
            }
            202 -> DevicePollResult.Pending
            409 -> DevicePollResult.SessionLimit(
                ErrorMapper.map(HttpException(response)) as SessionLimitReached,
            )
            410 -> DevicePollResult.Expired
            429 -> DevicePollResult.SlowDown
            else -> DevicePollResult.Error(
                ErrorMapper.map(HttpException(response)),
            )
        }
    }

    /**
     * Drops the needsRegistration flag from login() and keeps only the user.
     */
    suspend fun loginUser(callback: suspend () -> AuthResponse): AuthResult<User?> =
        when (val result = login(callback)) {
            is AuthResult.Failure -> result
            is AuthResult.Success -> AuthResult.Success(result.data.first)
        }

    /** Returns the logged-in user (if known) paired with the server's needsRegistration flag. */
    suspend fun login(callback: suspend () -> AuthResponse): AuthResult<Pair<User?, Boolean?>> {
        val result = try {
            AuthResult.Success(callback())
        } catch (e: HttpException) {
            AuthResult.Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            AuthResult.Failure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            AuthResult.Failure(UnknownError(e.message ?: "خطای نامشخص"))
        }
        val response = when (result) {
            is AuthResult.Failure -> return result
            is AuthResult.Success -> result.data
        }

        val accessToken = response.accessToken ?: response.tokens?.accessToken
        val refreshToken = response.refreshToken ?: response.tokens?.refreshToken

        // Tokens are saved before the user is resolved, so the me() call below runs after they are
        // stored. Empty strings are skipped and leave earlier values in place.
        accessToken?.takeIf { it.isNotEmpty() }?.let { storage.saveToken(ACCESS_KEY, it) }
        refreshToken?.takeIf { it.isNotEmpty() }?.let { storage.saveToken(REFRESH_KEY, it) }

        // A user embedded in the response is used first. Otherwise me() is called only when an
        // access token arrived.
        val user = (response.user?.toUser()
            ?: if (!accessToken.isNullOrEmpty()) {
                val me = try {
                    AuthResult.Success(api.me().user?.toUser())
                } catch (e: HttpException) {
                    AuthResult.Failure(ErrorMapper.map(e))
                } catch (e: IOException) {
                    AuthResult.Failure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
                } catch (e: Throwable) {
                    AuthResult.Failure(UnknownError(e.message ?: "خطای نامشخص"))
                }
                // A failed me() call does not fail the login. The result is still Success, with a
                // null user.
                when (me) {
                    is AuthResult.Success -> me.data
                    is AuthResult.Failure -> null
                }
            } else {
                null
            })

        // A null user leaves authState unchanged, so a previous user stays published.
        if (user != null) {
            _authState.value = user
        }

        return AuthResult.Success(Pair(user, response.needsRegistration))
    }

    /**
     * Unlike login(), this touches no tokens. A reply without a user gives Success(null) and keeps
     * the current authState.
     */
    suspend fun loadCurrentUser(): AuthResult<User?> = try {
        val dto = api.me().user
        val user = dto?.toUser()
        if (user != null) _authState.value = user
        AuthResult.Success(user)
    } catch (e: HttpException) {
        AuthResult.Failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        AuthResult.Failure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
    } catch (e: Throwable) {
        AuthResult.Failure(UnknownError(e.message ?: "خطای نامشخص"))
    }

    /**
     * Ends this device's session on the server, so it no longer counts against the account's
     * device limit. Errors are thrown to the caller; local tokens are left to logout().
     */
    suspend fun revokeSession() {
        // If no listed session is marked current, this returns without calling revoke.
        val current = api.sessions().sessions.firstOrNull { it.current } ?: return
        api.revokeSession(current.id)
    }

    /**
     * Signs in past the device limit: [sessionId], picked by the user from the 409 reply, is ended
     * and this device takes its place ([pendingToken] comes from the same reply).
     */
    suspend fun replaceDevice(pendingToken: String, sessionId: String): AuthResult<User?> =
        loginUser { api.replaceDevice(ReplaceDeviceBody(pendingToken, sessionId)) }

    suspend fun logout(): AuthResult<Unit> {
        val result = try {
            AuthResult.Success(api.logout())
        } catch (e: HttpException) {
            AuthResult.Failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            AuthResult.Failure(NetworkError(e.message ?: "خطا در اتصال به شبکه"))
        } catch (e: Throwable) {
            AuthResult.Failure(UnknownError(e.message ?: "خطای نامشخص"))
        }
        // Storage and authState are cleared after the server call whether or not that call
        // succeeded.
        storage.clear()
        _authState.value = null
        // The local session is cleared either way, so logout always reports success.
        return when (result) {
            is AuthResult.Failure -> AuthResult.Success(Unit)
            is AuthResult.Success -> AuthResult.Success(Unit)
        }
    }

    companion object {
        /**
         * hasRefreshToken(), refreshToken() and login() all read or write tokens under these keys.
         * Changing a key would leave tokens already stored under the old name unread.
         */
        private const val ACCESS_KEY = "access_token"
        private const val REFRESH_KEY = "refresh_token"
    }
}
