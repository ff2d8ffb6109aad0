package app.player.ui2

import analytics.Analytics
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.font.ContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.playerprofile.data.PlayerProfileRepository
import top.valromex.donghova.features.playerprofile.data.ProfileDataSource
import top.valromex.donghova.features.playerprofile.data.ProfileUpdater
import top.valromex.donghova.tv.app.SingletonComponentImpl

@RunWith(RobolectricTestRunner::class)
class WatchViewModelTest {
    private val server = BackendServer.start()

    @After fun stop() = server.close()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Built as DI case 11 builds it. */
    private fun watch(id: String): PlayerViewModel {
        System.setProperty("api.base.url", server.url)
        val c = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        return PlayerViewModel(
            c.playerApiProvider.get() as PlayerApi, c.playbackStoreProvider.get() as Analytics,
            c.playerProfileStoreProvider.get() as ProfileDataSource,
            ProfileUpdater(c.playerDataSourceProvider.get() as PlayerPrefsRepository,
                c.playerProfileRepositoryProvider.get() as PlayerProfileRepository),
            SavedStateHandle(mapOf("id" to id)),
        )
    }

    @Test fun playingAFreeEpisodeLoadsItsStreamQualitiesAndSubtitles() {
        val vm = watch("3001")
        until { vm.uiState.value.subtitleCues.isNotEmpty() }
        val s = vm.uiState.value
        assertEquals("3001", s.episodeId)
        assertEquals(false, s.locked)
        // Best quality first; the file played is one of them.
        val heights = s.qualities.map { app.quality.QualityParser.parse(it.quality) }
        assertEquals(heights.sortedDescending(), heights)
        assertTrue(s.qualities.size > 1)
        assertTrue(s.qualities.any { it.fileUrl == s.videoUrl })
        assertTrue(s.videoUrl!!.startsWith(server.url))
        // The subtitle list came back and the chosen one's VTT was parsed into cues.
        assertTrue(s.subtitleTracks.isNotEmpty())
        assertTrue(s.subtitleTracks.any { it.id == s.activeSubtitleId })
        assertTrue(s.subtitleCues.isNotEmpty())
        assertTrue(s.subtitleCues.zipWithNext().all { (a, b) -> a.start <= b.start })
    }

    @Test fun aPaidOnlyEpisodeStaysLockedWithoutAStream() {
        val vm = watch("3007")
        until { vm.uiState.value.episodeId != null }
        val s = vm.uiState.value
        assertEquals(true, s.locked)
        assertNull(s.videoUrl)
        assertTrue(s.qualities.isEmpty())
        assertNull(s.error)
    }
}
