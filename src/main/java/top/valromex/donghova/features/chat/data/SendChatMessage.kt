/*
 * Posts a JSON chat message to the party's send endpoint when it is invoked in a coroutine. The
 * URL carries the connection's current cid as a query parameter, and any failure is swallowed, so
 * the caller never learns whether sending worked.
 */
package top.valromex.donghova.features.chat.data

import config.ApiConfig
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class SendChatMessage(
    private val connection: WatchPartyClient,
    private val body: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val url = (ApiConfig.baseUrl + "watch-party/${connection.partyId}/send").toHttpUrl()
                .newBuilder()
                .addQueryParameter("cid", connection.cid)
                .build()
            val request = Request.Builder()
                .url(url)
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            // This is a blocking execute. The response body is never read, only closed to release
            // the connection.
            connection.api.newCall(request).execute().close()
        } catch (e: Throwable) {
            return
        }
    }
}
