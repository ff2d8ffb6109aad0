package app.auth2

import android.os.Looper
import app.font.ContextModule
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.features.auth.data.AuthApi
import top.valromex.donghova.tv.app.SingletonComponentImpl
import java.time.Duration

/** Sign-in with the code on the TV, against the backend stand-in; and the poll statuses one by one. */
@RunWith(RobolectricTestRunner::class)
class DeviceLoginTest {
    private val closers = mutableListOf<() -> Unit>()

    @After fun stop() = closers.forEach { it() }

    /** Runs the main looper (its clock half a second a step) until [done] holds. */
    private fun until(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test fun approvedCodeSignsIn() {
        val server = BackendServer.start().also { closers += it::close }
        System.setProperty(ApiConfig.PROPERTY, server.url)
        // As the DI builds it: SwitchingProvider2 case 2 over the singleton account repository.
        val component = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        val vm = DeviceLoginViewModel(component.localStorageProvider.get() as AuthRepositoryImpl)

        until { vm.state.value is DeviceCodeState }
        val code = (vm.state.value as DeviceCodeState).code
        assertEquals(listOf(code), server.pendingCodes)
        until { (vm.state.value as DeviceCodeState).secondsLeft < 590 }
        assertTrue(vm.state.value is DeviceCodeState)

        assertTrue(server.approve(code))
        until { vm.state.value == AuthSuccessState }
        val storage = component.catalogStoreProvider.get() as TokenStorage
        assertFalse(storage.getToken("access_token").isNullOrEmpty())
        assertFalse(storage.getToken("refresh_token").isNullOrEmpty())
    }

    @Test fun pollStatuses() = runBlocking {
        val web = MockWebServer().also { closers += it::shutdown }
        web.enqueue(MockResponse().setResponseCode(202).setBody("""{"status":"pending"}"""))
        web.enqueue(MockResponse().setBody("""{"success":true}"""))
        web.enqueue(MockResponse().setResponseCode(409).setBody(
            """{"error":{"code":"SESSION_LIMIT_EXCEEDED"},"data":{"pending_token":"p1","max_sessions":2,""" +
                """"sessions":[{"id":"s1","device_name":"Phone"},{"id":"s2","device_name":"Laptop"}]}}""",
        ))
        web.enqueue(MockResponse().setResponseCode(410).setBody("""{"message":"expired"}"""))
        web.enqueue(MockResponse().setResponseCode(429))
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
        assertEquals(null, storage.getToken("access_token"))
    }
}
