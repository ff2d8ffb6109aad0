package app.party

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.core.app.ComponentActivity
import party.PartyJoinScreen
import org.robolectric.Robolectric
import androidx.lifecycle.SavedStateHandle
import app.font.ContextModule
import app.player.ui2.CreatePartyAction
import app.player.ui2.PartyViewModel
import kotlinx.coroutines.runBlocking
import app.storage.TokenStorage
import cast.CastSessionClient
import config.ApiConfig
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import top.valromex.donghova.features.chat.data.NoticeKind
import top.valromex.donghova.features.chat.data.PartyApi
import top.valromex.donghova.features.chat.data.PartyMessage2
import top.valromex.donghova.features.chat.data.PartyTokenProvider
import top.valromex.donghova.tv.app.SingletonComponentImpl

/**
 * The TV joins a room by its code as a guest (user 2), built as the DI builds its view models; the
 * host (user 1) is a second member the test drives over the server's API and WebSocket.
 */
@RunWith(RobolectricTestRunner::class)
class WatchPartyTest {
    private val server = BackendServer.start()
    private val host by lazy { SecondMember(server, "1") }

    @After fun stop() {
        host.close()
        server.close()
    }

    private fun await(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Host creates a room and joins it; the TV guest signs in and finds it by [find] (code → what the join button hands on). */
    private fun joinedGuest(find: (PartyJoinViewModel, String) -> Pair<String, String>): Pair<PartyViewModel, Pair<String, String>> {
        val code = host.host("3001", "شب انیمه")

        System.setProperty(ApiConfig.PROPERTY, server.url)
        val component = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        (component.catalogStoreProvider.get() as TokenStorage).saveToken("access_token", SecondMember(server, "2").token)
        val partyApi = component.partyApiProvider.get() as PartyApi
        val joined = find(PartyJoinViewModel(component.appStoreProvider.get() as CastSessionClient, partyApi), code)

        val party = PartyViewModel(partyApi, component.chatStoreProvider.get() as PartyTokenProvider, SavedStateHandle(mapOf("party" to joined.second)))
        await("the welcome") { party.session.value?.state?.value?.me != null }
        return party to joined
    }

    @Test fun joinsARoomByItsCodeFromTheJoinScreen() {
        val (party, joined) = joinedGuest { join, code ->
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            var onJoin: Pair<String, String>? = null
            val view = activity.setContent { _, _ -> PartyJoinScreen({ episode, room -> onJoin = episode to room }, join) }
            await("the screen") { "پیدا کردن اتاق" in view.dump() }
            repeat(6) {
                if (!view.dump().lines().any { "TextField" in it && "[focused]" in it }) view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN)
                shadowOf(Looper.getMainLooper()).idle()
            }
            activity.dispatchKeyEvent(KeyEvent(0L, "https://example.invalid/party/$code", 0, 0))
            view.sendKey(KeyEvent.KEYCODE_ENTER)
            await("the room") { "میزبان: کاربر آزمایشی" in view.dump() }
            view.sendKey(KeyEvent.KEYCODE_DPAD_DOWN)
            view.sendKey(KeyEvent.KEYCODE_DPAD_CENTER)
            await("the join") { onJoin != null }
            onJoin!!
        }
        assertEquals("3001", joined.first)
        val state = party.session.value!!.state.value
        assertEquals(joined.second, state.room?.code)
        assertEquals("1", state.room?.hostId)
        assertEquals("2", state.me?.id)
        assertEquals("ws", state.transport)
    }

    @Test fun chatGoesBothWaysAndTheHostsEndClosesTheRoom() {
        val session = joinedGuest { join, code ->
            join.onInput(code)
            join.lookup()
            await("the room") { join.state.value.party != null }
            join.state.value.party!!.let { it.episodeId to it.code }
        }.first.session.value!!
        session.sender.send(buildJsonObject { put("type", "chat"); put("content", "سلام از تلویزیون") })
        assertEquals("سلام از تلویزیون", host.next("chat").str("message", "content"))
        host.send("""{"type":"chat","content":"خوش آمدی"}""")
        await("the host's message") { session.state.value.messages.any { (it as PartyMessage2).content == "خوش آمدی" } }
        assertEquals(1, session.state.value.unread)

        host.end()
        await("the end") { session.state.value.finished != null }
        assertEquals(NoticeKind.Ended, session.state.value.finished?.kind)
    }

    @Test fun theTvCreatesARoomAsItsHost() {
        System.setProperty(ApiConfig.PROPERTY, server.url)
        val component = SingletonComponentImpl(ContextModule(RuntimeEnvironment.getApplication()))
        (component.catalogStoreProvider.get() as TokenStorage).saveToken("access_token", SecondMember(server, "1").token)
        val party = PartyViewModel(component.partyApiProvider.get() as PartyApi, component.chatStoreProvider.get() as PartyTokenProvider, SavedStateHandle())
        runBlocking { CreatePartyAction(party, "3001", "شب انیمه").invoke(this) }
        await("the room") { party.session.value?.state?.value?.room != null }
        val room = party.session.value!!.state.value.room!!
        assertEquals(null, party.locallyClosed.value.error)
        assertEquals(room.code, party.session.value!!.code)
        assertEquals("3001", room.episodeId)
        assertEquals(true, party.session.value!!.state.value.isHostInRoom)
        assertEquals("شب انیمه", host.call("GET", "watch-party/${room.code}", null).str("data", "title"))
    }
}
