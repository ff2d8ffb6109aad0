/*
 * Enqueues six replies that the successive pollDeviceLogin calls take in order. 202 pending and a
 * 200 without tokens both give Pending. 409 with a session limit gives SessionLimit with its
 * details. 410 gives Expired and 429 gives SlowDown. A 200 with tokens nested under "tokens" gives
 * Success and stores the access token.
 */
package app.auth2

import app.storage.TokenStorage
import config.ApiConfig
import features.auth.repository.AuthRepositoryImpl
import features.auth.repository.DevicePollResult
import kotlinx.coroutines.runBlocking
import network.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.valromex.donghova.features.auth.data.AuthApi

/** The sign-in poll's statuses one by one (the sign-in itself is StartTest's). */
@RunWith(RobolectricTestRunner::class)
class DeviceLoginTest {
    private val web = MockWebServer()

    @After fun stop() = web.shutdown()

    @Test fun pollStatuses() = runBlocking {
        web.enqueue(MockResponse().setResponseCode(202).setBody("""{"status":"pending"}"""))
        // A 200 whose body carries no tokens still reads as Pending, not Success.
        web.enqueue(MockResponse().setBody("""{"success":true}"""))
        web.enqueue(MockResponse().setResponseCode(409).setBody(
            """{"error":{"code":"SESSION_LIMIT_EXCEEDED"},"data":{"pending_token":"p1","max_sessions":2,""" +
                """"sessions":[{"id":"s1","device_name":"Phone"},{"id":"s2","device_name":"Laptop"}]}}""",
        ))
        web.enqueue(MockResponse().setResponseCode(410).setBody("""{"message":"expired"}"""))
        web.enqueue(MockResponse().setResponseCode(429))
        web.enqueue(MockResponse().setBody("""{"tokens":{"access_token":"a1","refresh_token":"r1"},"user":{"id":"u1"}}"""))
        web.start()
        System.setProperty(ApiConfig.PROPERTY, web.url("/").toString())
        val storage = TokenStorage(RuntimeEnvironment.getApplication())
        val api = NetworkModule.createRetrofit(OkHttpClient()).create(AuthApi::class.java)
        val repository = AuthRepositoryImpl(api, storage)

        assertEquals(DevicePollResult.Pending, repository.pollDeviceLogin("d1"))
        assertEquals(DevicePollResult.Pending, repository.pollDeviceLogin("d1"))
        val limit = repository.pollDeviceLogin("d1") as DevicePollResult.SessionLimit
        assertEquals("p1", limit.info.pendingToken)
        assertEquals(2, limit.info.maxSessions)
        assertEquals(listOf("s1" to "Phone", "s2" to "Laptop"), limit.info.sessions.map { it.id to it.device })
        assertEquals(DevicePollResult.Expired, repository.pollDeviceLogin("d1"))
        assertEquals(DevicePollResult.SlowDown, repository.pollDeviceLogin("d1"))
        // None of the five outcomes before this one stores an access token.
        assertEquals(null, storage.getToken("access_token"))
        // Tokens that come only in the nested tokens object still complete the sign-in.
        assertTrue(repository.pollDeviceLogin("d1") is DevicePollResult.Success)
        assertEquals("a1", storage.getToken("access_token"))
    }
}
