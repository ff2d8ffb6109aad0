package app.player.ui2

import analytics.Analytics
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT as LEFT
import android.view.KeyEvent.KEYCODE_DPAD_UP as UP
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.ViewElement
import androidx.core.app.ComponentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.ui.PlayerView
import app.auth2.AuthSuccessState
import app.auth2.DeviceCodeState
import app.auth2.DeviceLoginViewModel
import app.font.ContextModule
import features.auth.repository.AuthRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.features.chat.data.PartyApi
import top.valromex.donghova.features.chat.data.PartyPlaybackSync
import top.valromex.donghova.features.chat.data.PartyTokenProvider
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.playerprofile.data.PlayerProfileRepository
import top.valromex.donghova.features.playerprofile.data.ProfileDataSource
import top.valromex.donghova.features.playerprofile.data.ProfileUpdater
import top.valromex.donghova.tv.app.SingletonComponentImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WatchScreenTest {
    private val server = BackendServer.start()

    @After fun stop() = server.close()

    /** Runs the device on until [done] holds or 15 seconds pass; true when it held. */
    private fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(10)
        }
        return done()
    }

    private val c by lazy {
        System.setProperty("api.base.url", server.url)
        SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
    }

    /** Signed in through the app's own device login, approved on the server. */
    private fun signIn() {
        val login = DeviceLoginViewModel(c.localStorageProvider.get() as AuthRepositoryImpl)
        until { login.state.value is DeviceCodeState }
        assertTrue(server.approve((login.state.value as DeviceCodeState).code))
        until { login.state.value == AuthSuccessState }
    }

    private fun history() =
        runBlocking { (c.playerApiProvider.get() as PlayerApi).watchHistoryEpisodeIds("sword-of-clouds") }.watched

    private fun ComponentActivity.keys(vararg codes: Int) = codes.forEach {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    private fun subtitleProfile() = serverProfile(server, c)?.get("subtitle").toString()

    @Test fun playingToTheEndSavesTheEpisodeAsWatchedAndStartsTheNext() {
        signIn()
        val (vm, activity, view) = play("3001")
        // The stream's length comes from the server (24 minutes); quick LEFT presses seek forward
        // once the controls hide, until the episode ends and the next one starts.
        until { "توقف" !in view.dump() }
        val end = System.currentTimeMillis() + 30_000
        while (vm.uiState.value.episodeId == "3001" && System.currentTimeMillis() < end) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        until { vm.uiState.value.videoUrl?.startsWith(server.url + "media/3002/") == true }
        assertEquals("3002", vm.uiState.value.episodeId)
        val first = history().single { it.episodeId == "3001" }
        assertTrue(first.completed)
        assertEquals(1440, first.durationSeconds)
    }

    @Test fun switchingEpisodesSavesTheEpisodeLeftAndLeavesTheNextAlone() {
        signIn()
        val (vm, _, _) = play("3001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The next episode, chosen as the controls choose it (outside a party).
        selectEpisode(vm, mutableStateOf<PartyPlaybackSync?>(null), "3002")
        until { history().any { it.episodeId == "3001" } }
        val left = history().single { it.episodeId == "3001" }
        assertTrue("${left.progressSeconds}", left.progressSeconds in 1..1439 && !left.completed)
        assertTrue(history().none { it.episodeId == "3002" })
    }

    @Test fun anEpisodeWithTwoAudioLanguagesListsBothAndAppliesTheChoice() {
        val (_, activity, view) = play("3003")
        // Paused (the controls stay up), "more", its audio row, then the second language; opened
        // again, the choice is the selected row.
        listOf("توقف", "صدا، تصویر، تایمر…", "صدا", "فارسی", "صدا، تصویر، تایمر…", "صدا").forEach { choose(activity, view, it) }
        assertTrue(view.dump(), "ژاپنی" in view.dump() && focused(view).contains("\"فارسی\""))
    }

    /** The position the seek bar shows (m:ss in Persian digits), in seconds. */
    private fun position(view: AndroidComposeView) = Regex("Text \"([۰-۹]+):([۰-۹]+)\"").find(view.dump())!!.groupValues
        .drop(1).map { it.map { d -> d - '۰' }.fold(0) { n, d -> n * 10 + d } }.let { (m, s) -> m * 60 + s }

    /** The lines under the focused node. */
    private fun focused(view: AndroidComposeView): String {
        val lines = view.dump().lines()
        val at = lines.indexOfFirst { "[focused]" in it }
        fun depth(line: String) = line.length - line.trimStart().length
        return if (at < 0) "" else lines.drop(at + 1).takeWhile { depth(it) > depth(lines[at]) }.joinToString("\n")
    }

    /** Moves focus down until it shows [text], then presses OK on it. */
    private fun choose(activity: ComponentActivity, view: AndroidComposeView, text: String) {
        fun key(code: Int) {
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        repeat(12) { if ("\"$text\"" !in focused(view)) key(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(view.dump(), "\"$text\"" in focused(view))
        key(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test fun withTheControlsHiddenLeftSeeksForwardAndBringsThemBack() {
        val (_, activity, view) = play("3001")
        assertTrue(view.dump(), "آغاز راه" in view.dump())
        // The controls hide about ten seconds into playback; a step forward (left, right to left)
        // is ten seconds more.
        until { "توقف" !in view.dump() && "[focused]" in view.dump() }
        activity.keys(LEFT)
        until { "توقف" in view.dump() }
        assertTrue(view.dump(), position(view) >= 20)
    }

    /** Signed in, episode 3001 plays with its profile and both subtitles, and the subtitles panel is open. */
    private fun subtitlesPanel(): Triple<PlayerViewModel, ComponentActivity, AndroidComposeView> {
        signIn()
        val (vm, activity, view) = play("3001")
        until { vm.uiState.value.appliedProfile != null && vm.uiState.value.subtitleTracks.size == 2 }
        activity.keys(DOWN, OK)
        until { "English" in view.dump() }
        return Triple(vm, activity, view)
    }

    @Test fun aChosenSubtitleIsSavedToTheProfileAndTheNextEpisodeStartsWithIt() {
        val (vm, activity, view) = subtitlesPanel()
        // English, the row after the chosen Persian one.
        activity.keys(DOWN, OK)
        until { "\"prefer_persian\":false" in subtitleProfile() }
        assertTrue(subtitleProfile(), "\"prefer_persian\":false" in subtitleProfile())
        vm.load("3002")
        until { vm.uiState.value.episodeId == "3002" && "Long ago..." in view.dump() }
        assertTrue(view.dump(), "Long ago..." in view.dump())
    }

    @Test fun subtitleSizeAndDelayChangesAreKeptForTheNextEpisode() {
        signIn()
        val (vm, activity, view) = play("3001")
        until { vm.uiState.value.appliedProfile != null }
        // Paused (the controls then stay), the "more" button, its subtitle-style row
        // (after auto-next), a size step up, then the delay (ninth row) a step later.
        activity.keys(OK, DOWN, DOWN, DOWN, DOWN, OK, DOWN, OK)
        until { "اندازه: متوسط (۱۸)" in view.dump() }
        activity.keys(LEFT, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, LEFT)
        until { "تأخیر: ۰٫۲۵ ثانیه دیرتر" in view.dump() }
        assertTrue(view.dump(), "اندازه: بزرگ (۲۰)" in view.dump() && "تأخیر: ۰٫۲۵ ثانیه دیرتر" in view.dump())
        until { "\"size\":20" in subtitleProfile() }
        vm.load("3002")
        until { vm.uiState.value.episodeId == "3002" && !vm.uiState.value.loading }
        assertEquals(20f, vm.uiState.value.subtitleSettings.fontSize)
        assertEquals(250L, vm.uiState.value.subtitleDelayMs)
        assertTrue(subtitleProfile(), "\"size\":20" in subtitleProfile())
    }

    @Test fun subtitlesTurnedOffStayOffForTheNextEpisodeAndTheProfileKeepsIt() {
        val (vm, activity, view) = subtitlesPanel()
        // «خاموش», the row before the chosen Persian one.
        activity.keys(UP, OK)
        assertTrue(subtitleProfile(), until { "\"enabled\":false" in subtitleProfile() })
        vm.load("3002")
        assertTrue(until { vm.uiState.value.episodeId == "3002" && vm.uiState.value.subtitleCues.isNotEmpty() })
        // The first two Persian cues run from one to eight and a half seconds in.
        var shown = false
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shown = shown || "در روزگاران قدیم..." in view.dump() || "مردی از کوهستان فرود آمد." in view.dump()
        }
        assertFalse(view.dump(), shown)
    }

    @Test fun theBackgroundTransparencyRowStepsTheCaptionBackgroundAndTheProfileKeepsIt() {
        signIn()
        val (vm, activity, view) = play("3001")
        until { vm.uiState.value.appliedProfile != null }
        // Paused, the "more" button, its subtitle-style row; the profile's 65% opaque background
        // is 35% transparent, and a step makes it 50%.
        activity.keys(OK, DOWN, DOWN, DOWN, DOWN, OK, DOWN, OK)
        choose(activity, view, "شفافیت پس‌زمینه: ۳۵٪")
        assertTrue(view.dump(), until { "شفافیت پس‌زمینه: ۵۰٪" in view.dump() })
        assertEquals("rgba(0,0,0,0.5)", vm.uiState.value.subtitleSettings.bg)
        assertTrue(subtitleProfile(), until { "\"bg_opacity\":50" in subtitleProfile() })
        vm.load("3002")
        assertTrue(until { vm.uiState.value.episodeId == "3002" && vm.uiState.value.videoUrl != null })
        assertEquals("rgba(0,0,0,0.5)", vm.uiState.value.subtitleSettings.bg)
    }

    @Test fun aMissingFileFallsToALowerQualityAndAChosenOneThatFailsOnceIsRetriedInPlace() {
        // Episode 3008's 1080p file is missing on the server, and its 480p file fails once with 503.
        val (vm, activity, view) = play("3008", shows = "این کیفیت روی این دستگاه اجرا نشد؛ روی 720p می‌رود")
        assertTrue(vm.uiState.value.videoUrl!!.endsWith("/720p.mp4"))
        assertTrue(until { "توقف" in view.dump() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        choose(activity, view, "توقف")
        val paused = position(view)
        listOf("کیفیت", "480p").forEach { choose(activity, view, it) }
        assertTrue(view.dump(), until { "قطع شد؛ دوباره تلاش می‌کنم…" in view.dump() })
        assertTrue(view.dump(), until { "توقف" in view.dump() })
        assertTrue(vm.uiState.value.videoUrl!!.endsWith("/480p.mp4"))
        assertTrue(view.dump(), position(view) >= paused)
    }

    @Test fun retryingAPlaybackErrorPreparesTheSameSourceAgain() {
        // None of episode 3009's files is on the server.
        val (vm, activity, view) = play("3009", shows = "فایل این کیفیت روی سرور در دسترس نیست")
        val states = mutableListOf<TvPlayerState>()
        vm.uiState.onEach { states += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        val requests = server.requestCount
        activity.keys(OK)
        assertTrue(view.dump(), until { server.requestCount > requests && "فایل این کیفیت" in view.dump() })
        // The same player asked the server again; the episode itself was not loaded again.
        assertTrue(states.all { it.videoUrl?.endsWith("/480p.mp4") == true })
    }

    @Test fun choosingAnotherProfileSwitchesToItAndChoosingItAgainChangesNothing() {
        // The first user has a second profile, «کودک», with bigger subtitles.
        signIn()
        val (vm, activity, view) = play("3001")
        // The start's profile sync is over too (it may apply the server's profile over a choice).
        until { vm.uiState.value.profiles.size == 2 && !vm.profileStore.collectPending }
        listOf("توقف", "صدا، تصویر، تایمر…", "پروفایل", "کودک").forEach { choose(activity, view, it) }
        assertTrue(view.dump(), until { "پروفایل «کودک» اعمال شد" in view.dump() })
        assertEquals(24f, vm.uiState.value.subtitleSettings.fontSize)
        assertTrue(subtitleProfile(), "\"size\":24" in subtitleProfile())
        val applied = vm.uiState.value.profileApplyToken
        listOf("صدا، تصویر، تایمر…", "پروفایل", "کودک").forEach { choose(activity, view, it) }
        assertEquals(applied, vm.uiState.value.profileApplyToken)
    }

    @Test fun aPaidEpisodeShowsTheSubscriptionCardWhoseButtonGoesBack() {
        var closed = false
        val (_, activity, view) = play("3007", onBack = { closed = true }, shows = "این قسمت ویژه‌ی اشتراک است")
        assertTrue(view.dump(), "شمشیر ابرها — قسمت ۳" in view.dump() && "\"بازگشت\"" in focused(view))
        activity.keys(OK)
        assertTrue(closed)
    }

    @Test fun anEpisodeChosenWhileAnotherLoadsShowsNoError() {
        val vm = viewModel("3001")
        val errors = mutableListOf<String>()
        vm.uiState.onEach { it.error?.let(errors::add) }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        // The first episode's load is still waiting for the server when the next one is chosen.
        vm.load("3002")
        assertTrue(until { vm.uiState.value.episodeId == "3002" && vm.uiState.value.videoUrl != null })
        assertEquals(emptyList<String>(), errors)
    }

    @Test fun theVideoShowsInThePlayerViewWithTheProfilesFitModeSteppedFromMore() {
        signIn()
        val (vm, activity, view) = play("3001")
        until { vm.uiState.value.appliedProfile != null }
        assertTrue(view.dump(), "View \"PlayerView resizeMode=0 keepScreenOn\"" in view.dump())
        // Paused, "more", then its fit row a step on: zoom, kept in the profile.
        listOf("توقف", "صدا، تصویر، تایمر…", "تناسب تصویر: اندازه\u200cی اصلی").forEach { choose(activity, view, it) }
        until { "resizeMode=4" in view.dump() && "zoom" in serverProfile(server, c)?.get("playback").toString() }
        assertTrue(view.dump(), "View \"PlayerView resizeMode=4\"" in view.dump())
        assertTrue("\"resize\":\"zoom\"" in serverProfile(server, c)?.get("playback").toString())
    }

    @Test fun theSleepTimerCountsDownUnderMoreAndThenStopsPlayback() {
        val (_, activity, view) = play("3001")
        listOf("توقف", "صدا، تصویر، تایمر…", "تایمر خواب: ۱۵ دقیقه", "صدا، تصویر، تایمر…").forEach { choose(activity, view, it) }
        assertTrue(view.dump(), "Text \"۱۵ دقیقه\"" in view.dump())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        assertTrue(view.dump(), until { "تایمر خواب پخش را متوقف کرد" in view.dump() })
    }

    @Test fun theSecondEpisodeOffersThePreviousOneAndTheFirstDoesNot() {
        val (vm, activity, view) = play("3002")
        choose(activity, view, "قسمت قبل")
        until { vm.uiState.value.episodeId == "3001" && "توقف" in view.dump() }
        assertTrue(view.dump(), "آغاز راه" in view.dump() && "قسمت قبل" !in view.dump())
    }

    @Test fun theLastEpisodePlayedToItsEndGoesBack() {
        var closed = false
        val (_, _, view) = play("3004", onBack = { closed = true })
        // Near the end of the stream, through the player the screen shows.
        val player = generateSequence(listOf(view.root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
            .flatMap { it.elements<ViewElement>() }.map { it.view }.filterIsInstance<PlayerView>().single().player!!
        player.seekTo(player.duration - 1000)
        until { closed }
        assertTrue(closed)
    }

    @Test fun aPaidEpisodeOpenedAfterTheOneBeforeIsNotSavedAsWatched() {
        signIn()
        val (vm, activity, _) = play("3006")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        selectEpisode(vm, mutableStateOf<PartyPlaybackSync?>(null), "3007")
        until { vm.uiState.value.locked }
        // Leaving the screen, then time for any save to reach the server.
        activity.setContentView(View(activity))
        val settled = System.currentTimeMillis() + 3000
        until { System.currentTimeMillis() > settled }
        assertTrue(history().none { it.episodeId == "3007" })
        assertTrue(history().single { it.episodeId == "3006" }.progressSeconds in 1..1439)
    }

    @Test fun leavingAPartyEpisodeLeavesTheSessionWithNoPlayer() {
        signIn()
        val party = PartyViewModel(c.partyApiProvider.get() as PartyApi, c.chatStoreProvider.get() as PartyTokenProvider, SavedStateHandle())
        val (_, activity, _) = play("3001", party)
        // A room made from this episode; the screen joins its player to the room's session.
        runBlocking { CreatePartyAction(party, "3001", "شب انیمه").invoke(this) }
        until { party.session.value?.player != null }
        val session = party.session.value!!
        assertTrue(session.player != null)
        activity.setContentView(View(activity))
        assertNull(session.player)
        party.disconnect()
    }

    /** The view model for episode [id], built as DI case 11 builds it. */
    private fun viewModel(id: String) = PlayerViewModel(
        c.playerApiProvider.get() as PlayerApi, c.playbackStoreProvider.get() as Analytics,
        c.playerProfileStoreProvider.get() as ProfileDataSource,
        ProfileUpdater(c.playerDataSourceProvider.get() as PlayerPrefsRepository,
            c.playerProfileRepositoryProvider.get() as PlayerProfileRepository),
        SavedStateHandle(mapOf("id" to id)),
    )

    /**
     * Shows the watch screen for episode [id], built as DI cases 11 and 10 build the two view models,
     * once it [shows] a text (the pause button: the episode's stream plays) and something has the focus.
     */
    private fun play(id: String, party: PartyViewModel? = null, onBack: () -> Unit = {}, shows: String = "توقف"): Triple<PlayerViewModel, ComponentActivity, AndroidComposeView> {
        val vm = viewModel(id)
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: CreationExtras): T =
                    (party ?: PartyViewModel(c.partyApiProvider.get() as PartyApi, c.chatStoreProvider.get() as PartyTokenProvider,
                        SavedStateHandle())) as T
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = activity.setContent { _, _ ->
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { PlayerScreen(onBack, vm) }
        }
        assertTrue(view.dump(), until { shows in view.dump() && "[focused]" in view.dump() })
        return Triple(vm, activity, view)
    }
}
