/*
 * Supplies access tokens for the party connection from TokenStorage. When a refresh is requested,
 * or the stored JWT expires within 60 seconds, it calls the party API's config endpoint and then
 * rereads storage. Errors from that call are swallowed, apart from cancellation, so the old token
 * is still returned. The class also lazily derives OkHttp clients: a plain copy of `client`, and
 * two clients built by PartyCacheFactory with indexes 0 and 1.
 */
package top.valromex.donghova.features.chat.data

import app.auth.ApiErrorMapper
import app.storage.TokenStorage
import config.ApiConfig
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import app.util.AppUtils
import java.io.IOException
import java.util.concurrent.CancellationException

// Access-token source backed by the token storage.
class PartyTokenProvider(
    @JvmField val client: OkHttpClient,
    private val storage: TokenStorage,
    private val partyApi: PartyApi,
) {
    private val refreshClient: Lazy<OkHttpClient>
    = lazy { client.newBuilder().build() }
    private val refreshApi: Lazy<PartyApi>
    = lazy { Retrofit.Builder().baseUrl(ApiConfig.baseUrl).client(refreshClient.value).build().create(PartyApi::class.java) }

    /** The party WebSocket's client and the event stream's client (see PartyCacheFactory). */
    val socketClient: OkHttpClient by lazy { PartyCacheFactory(this, 0).invoke() as OkHttpClient }
    val streamClient: OkHttpClient by lazy { PartyCacheFactory(this, 1).invoke() as OkHttpClient }

    suspend fun freshToken(refresh: Boolean): String? = getValidAccessToken(refresh)

    /**
     * Returns null when no token is stored, so callers must treat null as signed out.
     */
    suspend fun getValidAccessToken(refresh: Boolean): String? {
        val token = storage.read("access_token")
        if (token.isNullOrEmpty()) return null
        val expiry = AppUtils.parseJwtExpiry(token)
        // An expiry of 1000 s checked at 950 s leaves 50 < 60, so the token counts as expiring
        // soon. A token whose expiry can't be parsed never does.
        val expiresSoon = expiry != null && expiry - System.currentTimeMillis() / 1000 < 60L
        if (refresh || expiresSoon) {
            // The config call refreshes the stored token as a side effect.
            try {
                partyApi.config()
            } catch (e: HttpException) {
                ApiErrorMapper.map(e)
            } catch (e: IOException) {
                e.message
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates; the Throwable branch below
                // would otherwise swallow it.
                throw e
            } catch (e: Throwable) {
                e.message
            }
            // Falls back to the old token only when storage now holds null.
            return storage.read("access_token") ?: token
        }
        return token
    }
}
