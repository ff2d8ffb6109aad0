/*
 * Starts the backend, then closes it, so the base URL points at a port that refuses connections.
 * The view model is built through the singleton and activity-retained components, and its first
 * load must end in error. The backend is then restarted on the same port, and load() must bring
 * the rows.
 */
package app.home

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.font.ContextModule
import config.ApiConfig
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
import top.valromex.donghova.tv.app.ActivityComponent
import top.valromex.donghova.tv.app.ActivityRetainedComponentImpl
import top.valromex.donghova.tv.app.SingletonComponentImpl

/** The home view model, built by the app's view-model component: a failed load shows the error, a reload gets the rows. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private var server = BackendServer.start()

    @After fun stop() = server.close()

    /**
     * Idles the main looper until loading ends or 10 s pass. It doesn't fail on timeout itself;
     * the asserts that follow do.
     */
    private fun awaitLoaded(vm: HomeViewModel) {
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.state.value.loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test fun failsThenLoadsRowsFromTheServer() {
        // The URL is set while the server is still up and its port is kept, so the restarted
        // server can answer at the same address.
        System.setProperty(ApiConfig.PROPERTY, server.url)
        val port = server.port
        server.close()
        val singleton = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        val activity = ActivityRetainedComponentImpl(singleton, ActivityComponent(singleton))
        val vm = activity.a().create(HomeViewModel::class.java, SavedStateHandle())
        awaitLoaded(vm)
        assertTrue(vm.state.value.error)

        server = BackendServer.start(port)
        vm.load()
        awaitLoaded(vm)
        val state = vm.state.value
        assertFalse(state.error)
        // No token stored, so no continue row; the homepage's channel section becomes a channel row.
        assertEquals(listOf("hero", "latest", "popular", "movies", "tv-tv_channels"), state.rows.map { it.key })
        assertEquals("تازه‌ترین قسمت‌ها", state.rows[1].title)
        assertEquals(10, state.rows[1].items.count { it.anime != null && it.route.isNotEmpty() })
        assertTrue(state.rows[4].channels.isNotEmpty())
    }
}
