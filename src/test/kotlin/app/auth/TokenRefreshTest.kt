/*
 * Builds an OkHttp client with RequestInterceptor and the AuthRepository interceptor in front of a
 * MockWebServer. The server answers users/me only for the token "new", so a successful user load
 * proves a refresh and retry took place. Storage starts with "old" and "r1", and each test then
 * checks what storage and the sign-out counter hold. The last test uses the same setup to check
 * when the party token provider calls out.
 */
package app.auth

import app.core.ApiResult
import app.storage.TokenStorage
import config.ApiConfig
import java.util.Base64
import features.auth.repository.AuthRepositoryImpl
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import network.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.valromex.donghova.features.auth.data.AuthApi
import top.valromex.donghova.features.chat.data.PartyApi
import top.valromex.donghova.features.chat.data.PartyTokenProvider

/** A 401 makes the interceptor refresh once and retry; a refused refresh signs out, a failed one does not. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val server = MockWebServer()
    /**
     * Counts calls to the sign-out callback given to the interceptor; the tests expect 0 or
     * exactly 1.
     */
    private var loggedOut = 0

    @After fun stop() = server.shutdown()

    /** Serves users/me for the token "new" only, and answers the refresh with [refreshStatus]. */
    private fun signedInRepository(refreshStatus: Int): Pair<AuthRepositoryImpl, TokenStorage> {
        server.dispatcher = object : Dispatcher() {
            // The dispatcher routes by path, so the replies don't depend on the order of requests
            // the way an enqueued queue would.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/v1/auth/refresh" -> if (refreshStatus == 200) {
                    MockResponse().setBody("""{"access_token":"new","refresh_token":"r2"}""")
                } else MockResponse().setResponseCode(refreshStatus)
                "/api/v1/users/me" -> if (request.getHeader("Authorization") == "Bearer new") {
                    MockResponse().setBody("""{"data":{"id":"u1","display_name":"Sara"}}""")
                } else MockResponse().setResponseCode(401)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // This is set before the Retrofit below is built, so that Retrofit talks to the mock
        // server.
        System.setProperty(ApiConfig.PROPERTY, server.url("/").toString())
        val storage = TokenStorage(RuntimeEnvironment.getApplication())
        storage.saveToken("access_token", "old")
        storage.saveToken("refresh_token", "r1")
        // lateinit breaks a cycle: the interceptor needs the repository, and the repository needs
        // the client that holds the interceptor. The { repository } lambda reads it only when a
        // request runs, after the assignment below.
        lateinit var repository: AuthRepositoryImpl
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .addInterceptor(AuthRepository(storage, { repository }) { loggedOut++ })
            .build()
        repository = AuthRepositoryImpl(NetworkModule.createRetrofit(client).create(AuthApi::class.java), storage)
        return repository to storage
    }

    @Test fun refreshOk() = runBlocking {
        val (repository, storage) = signedInRepository(200)
        val result = repository.loadCurrentUser()
        assertEquals("Sara", (result as ApiResult.Success).data?.displayName)
        assertEquals("new", storage.getToken("access_token"))
        assertEquals("r2", storage.getToken("refresh_token"))
        assertEquals(0, loggedOut)
    }

    /**
     * Both 401 and 403 on the refresh count as a refusal.
     */
    @Test fun refreshRejected401() = rejected(401)

    @Test fun refreshRejected403() = rejected(403)

    private fun rejected(status: Int) = runBlocking {
        val (repository, storage) = signedInRepository(status)
        assertTrue(repository.loadCurrentUser() is ApiResult.Failure)
        assertEquals(1, loggedOut)
        // After a refusal the old access token is still in storage; only the sign-out callback
        // ran.
        assertEquals("old", storage.getToken("access_token"))
    }

    @Test fun refreshFailed() = runBlocking {
        val (repository, storage) = signedInRepository(500)
        val result = repository.loadCurrentUser()
        // A 500 on the refresh still maps the user call to UnauthorizedFailure. There is no
        // sign-out, and the refresh token "r1" is kept.
        assertTrue((result as ApiResult.Failure).error is UnauthorizedFailure)
        assertEquals(0, loggedOut)
        assertEquals("r1", storage.getToken("refresh_token"))
    }

    /** The party's token source refreshes (through its config call) only a token whose exp is under a minute away. */
    @Test fun partyTokenNearItsExpiry() = runBlocking {
        val (_, storage) = signedInRepository(200)
        val party = PartyTokenProvider(OkHttpClient(), storage, NetworkModule.createRetrofit(OkHttpClient()).create(PartyApi::class.java))
        // With 3600 s left the provider makes no request; with 30 s left it makes one.
        // requestCount is cumulative and setup sends none, so the second pass's count of 1 comes
        // from that one refresh.
        for ((expiresIn, calls) in listOf(3600L to 0, 30L to 1)) {
            val payload = """{"exp":${System.currentTimeMillis() / 1000 + expiresIn}}"""
            // A three-part token whose middle part is the payload in unpadded base64url, the way
            // JWT segments are encoded; only exp is read from it.
            storage.saveToken("access_token", "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".s")
            party.getValidAccessToken(false)
            assertEquals(calls, server.requestCount)
        }
    }
}
