/*
 * Remote source of the player profiles: calls PlayerProfileApi with the signed-in user's token in
 * place, unwraps each ProfileEnvelope and turns failures into ProfileErr through
 * ProfileErrorMapper. The user's last profile list is kept in ProfileCache, keyed by the user id
 * read from the token, and kept up to date after each successful call.
 */
package top.valromex.donghova.features.playerprofile.data

import java.io.IOException
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import retrofit2.HttpException
import tokens.StoredTokenSource

class ProfileRepository internal constructor(
    private val api: PlayerProfileApi,
    private val cache: ProfileCache,
    private val tokens: StoredTokenSource,
) {
    suspend fun getToken(): String? = tokens.token()

    suspend fun getUserIdFromToken(): String? = tokens.userId()

    /** Whether someone is signed in, so the profile calls can succeed at all. */
    suspend fun listProfiles(): Boolean = getToken() != null

    /** The signed-in user's cached list, without a network call. */
    suspend fun getCachedProfile(): ProfileList? = cache.load(getUserIdFromToken())

    /** Loads the profile list and caches it for the signed-in user. */
    suspend fun loadSettings(): FetchApiResult<ProfileList> {
        val result = call { api.list() }
        if (result is FetchSuccess) getUserIdFromToken()?.let { user -> cache.save(user, result.value) }
        return result
    }

    /** The profile list as [awaitValue] gives it, or null on failure or after [timeoutMillis]. */
    suspend fun deleteProfile(timeoutMillis: Long): ProfileList? =
        withTimeoutOrNull(timeoutMillis) { awaitValue() }

    /** Makes the profile the active one. */
    suspend fun saveSettings(id: String): FetchApiResult<PlayerProfile> {
        val result = call { api.activate(id) }
        if (result is FetchSuccess) updateCachedList(ProfileListMapper(result, 1))
        return result
    }

    /** Replaces the profile's settings on the server. */
    suspend fun updateProfile(id: String, settings: ProfileSettings): FetchApiResult<PlayerProfile> {
        val result = call { api.update(id, UpdateProfileBody(settings = settings)) }
        if (result is FetchSuccess) updateCachedList(ProfileListMapper(result, 0))
        return result
    }

    /** Sends only the given settings fields to the server. */
    suspend fun patchSettings(id: String, partial: JsonObject): FetchApiResult<PlayerProfile> {
        val result = call { api.patch(id, partial) }
        if (result is FetchSuccess) updateCachedList(ProfileListMapper(result, 0))
        return result
    }

    /** Sends the settings to the server as [updateProfile] does, for callers that need no answer. */
    suspend fun updateSettings(id: String, settings: ProfileSettings) {
        updateProfile(id, settings)
    }

    /** Rewrites the signed-in user's cached list; nothing happens without a user or a cached list. */
    suspend fun updateCachedList(edit: (ProfileList) -> ProfileList) {
        val user = getUserIdFromToken() ?: return
        val list = cache.load(user) ?: return
        cache.save(user, edit(list))
    }

    private suspend fun <T> call(request: suspend () -> ProfileEnvelope<T>?): FetchApiResult<T> = try {
        request()?.data?.let { FetchSuccess(it) } ?: ProfileErr(ProfileErrorMapper.serverError())
    } catch (e: HttpException) {
        ProfileErr(ProfileErrorMapper.fromResponse(e.code(), runCatching { e.response()?.errorBody()?.string() }.getOrNull()))
    } catch (e: IOException) {
        ProfileErr(ProfileError(ErrorKind.Network, "اتصال به سرور برقرار نشد"))
    }
}
