package app.liveplayer

import android.os.Looper
import app.font.ContextModule
import config.ApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.tv.app.SingletonComponentImpl
import tvchannels.EntityProvider

/** The channel list comes from the server through the channel source the DI builds. */
@RunWith(RobolectricTestRunner::class)
class TvLiveViewModelTest {
    private val server = BackendServer.start()

    @After fun stop() = server.close()

    @Test fun listsTheServersChannels() {
        System.setProperty(ApiConfig.PROPERTY, server.url)
        val component = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        val viewModel = TvLiveViewModel(component.dataSourceProvider.get() as EntityProvider)
        val until = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.loading || viewModel.uiState.value.channels.isEmpty()) {
            check(System.currentTimeMillis() < until) { "no channels: ${viewModel.uiState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val channels = viewModel.uiState.value.channels
        assertEquals(listOf("anime-tv", "kids", "cinema"), channels.map { it.slug })
        assertEquals(server.url + "live/kids/index.m3u8", channels[1].streamUrl)
        assertEquals(null, viewModel.uiState.value.error)
    }
}
