package app.player.ui2

import analytics.Analytics
import app.auth2.AuthSuccessState
import app.auth2.DeviceCodeState
import app.auth2.DeviceLoginViewModel
import features.auth.repository.AuthRepositoryImpl
import kotlinx.coroutines.runBlocking
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.font.ContextModule
import org.junit.After
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import top.valromex.donghova.features.playerprofile.data.Speed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.browse.Browse
import java.time.Duration
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.playerprofile.data.PlayerProfileRepository
import top.valromex.donghova.features.playerprofile.data.ProfileDataSource
import top.valromex.donghova.features.playerprofile.data.ProfileUpdater
import top.valromex.donghova.tv.app.SingletonComponentImpl

/** The active player profile's settings as the server keeps them, asked with the app's token. */
internal fun serverProfile(server: server.BackendServer, c: SingletonComponentImpl): kotlinx.serialization.json.JsonObject? {
    val token = (c.catalogStoreProvider.get() as app.storage.TokenStorage).getToken("access_token")
    val request = okhttp3.Request.Builder().url(server.url + "api/v1/player-profiles")
        .header("Authorization", "Bearer $token").build()
    val body = okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    val profiles = kotlinx.serialization.json.Json.parseToJsonElement(body).jsonObject["data"]!!.jsonObject["profiles"]!!.jsonArray
    return profiles.map { it.jsonObject }.first { it["is_active"]!!.jsonPrimitive.boolean }["settings"]?.jsonObject
}

@RunWith(RobolectricTestRunner::class)
class WatchViewModelTest {
    private val browse = Browse()
    private val server = browse.server

    @After fun stop() = browse.close()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The clock moves half a second a step, for the sign-in's polling delays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
    }

    private val c get() = browse.di

    /** Built as DI case 11 builds it. */
    private fun watch(id: String, c: SingletonComponentImpl = this.c): PlayerViewModel {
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
        assertEquals(listOf("1080p", "720p", "480p"), s.qualities.map { it.quality })
        assertTrue(s.qualities.any { it.fileUrl == s.videoUrl })
        assertTrue(s.videoUrl!!.startsWith(server.url))
        // The subtitle list came back and the chosen one's VTT was parsed into cues.
        assertTrue(s.subtitleTracks.isNotEmpty())
        assertTrue(s.subtitleTracks.any { it.id == s.activeSubtitleId })
        assertEquals(listOf(1.0, 5.0, 10.0), s.subtitleCues.map { it.start })
    }

    /** Signed in through the app's own device login, approved on the server. */
    private fun signIn() {
        val login = DeviceLoginViewModel(c.localStorageProvider.get() as AuthRepositoryImpl)
        until { login.state.value is DeviceCodeState }
        assertTrue(server.approve((login.state.value as DeviceCodeState).code))
        until { login.state.value == AuthSuccessState }
    }

    @Test fun creditGateStaysShutForAnUnpaidViewer() {
        // The viewer has neither subscription nor credit.
        signIn()
        val vm = watch("3007")
        until { vm.uiState.value.episodeId != null }
        assertEquals(true, vm.uiState.value.locked)
        assertNull(vm.uiState.value.videoUrl)
        assertTrue(vm.uiState.value.qualities.isEmpty())
        assertNull(vm.uiState.value.error)
        // The minute's consume answers 402, which marks the credit exhausted (the screen pauses on it).
        runBlocking { CreditConsumer(vm, "3007").consume() }
        assertEquals(true, vm.uiState.value.creditExhausted)
    }

    /** The active profile's playback speed as the server keeps it. */
    private fun serverSpeed(): Double? =
        serverProfile(server, c)?.get("playback")?.jsonObject?.get("speed")?.jsonPrimitive?.doubleOrNull

    @Test fun aChangedSettingIsSentAtOnceAheadOfTheDebouncedSync() {
        signIn()
        val vm = watch("3001")
        until { vm.uiState.value.appliedProfile != null }
        vm.updateSetting(Speed(1.25f))
        // The main looper's clock stands still here, so the sync's 900 ms debounce never comes due.
        val end = System.currentTimeMillis() + 5_000
        while (serverSpeed() != 1.25 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1.25, serverSpeed())
    }

    @Test fun aSpeedChangeIsSavedToTheServerProfileAndAFreshStartLoadsIt() {
        signIn()
        val vm = watch("3001")
        until { vm.uiState.value.appliedProfile != null }
        vm.updateSetting(Speed(1.5f))
        until { serverSpeed() == 1.5 }
        assertEquals(1.5, serverSpeed())
        // A fresh start: local player settings gone, the profile comes from the server.
        RuntimeEnvironment.getApplication().filesDir.parentFile!!.resolve("shared_prefs").listFiles()
            ?.filter { "token" !in it.name && "secure" !in it.name }
            ?.forEach { RuntimeEnvironment.getApplication().deleteSharedPreferences(it.nameWithoutExtension) }
        val again = watch("3001", SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication())))
        until { again.uiState.value.appliedProfile != null }
        assertEquals(1.5f, again.uiState.value.choices.speed)
    }
}
