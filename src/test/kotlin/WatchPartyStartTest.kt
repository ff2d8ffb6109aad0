import android.view.KeyEvent
import app.party.str
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The watch party from the start, with a second member (user 2) on the server: the TV hosts a room
 * from its player, and the TV joins a member's room from the party tab as a guest.
 */
@RunWith(RobolectricTestRunner::class)
class WatchPartyStartTest {
    private fun Remote.keys(vararg names: String) = names.forEach { step("key $it") }

    private fun Remote.got(type: String, match: (kotlinx.serialization.json.JsonObject) -> Boolean = { true }) =
        until("the member's $type") { received.any { it.str("type") == type && match(it) } }

    private fun Remote.shows(vararg texts: String) = texts.all { it in screen.dump() }

    /** Checks first, then presses [key] for the next look (UP only shows the controls). */
    private fun Remote.pressUntil(what: String, key: Int, vararg texts: String) =
        until(what) { shows(*texts).also { if (!it) key(key) } }

    @Test fun theTvHostsARoomItsMemberChatsInAndFollows() = Remote().use { remote ->
        remote.step("approve ZWZAMR")
        // The first anime, its first episode (each key once its screen is up); pause, then the
        // controls' group button and "create".
        remote.keys("OK")
        remote.until("the anime's detail") { remote.shows("پخش قسمت ۱", "[focused]") }
        remote.keys("LEFT", "OK")
        remote.until("the episode playing") { remote.shows("Icon \"توقف\"") }
        remote.keys("OK", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK", "OK")
        remote.until("the room's code") { "کد دعوت" in remote.screen.dump() }
        val code = Regex("کد دعوت\"\\s+Text \"(\\w{6})\"").find(remote.screen.dump())!!.groupValues[1]
        remote.step("member join $code")
        remote.until("two members") { "حاضران: کاربر آزمایشی، مهمان دوم" in remote.screen.dump() }

        remote.keys("DOWN", "DOWN", "DOWN")
        remote.step("type سلام از تلویزیون")
        remote.key(KeyEvent.KEYCODE_DPAD_CENTER)
        remote.got("chat") { it.str("message", "content") == "سلام از تلویزیون" }
        remote.step("member say خوش آمدی")
        remote.until("the member's message") { "مهمان دوم: خوش آمدی" in remote.screen.dump() }

        // Panel closed: play, then a step forward on the seek bar; both reach the member.
        remote.keys("BACK", "OK")
        remote.got("state") { it.str("action") == "play" }
        remote.keys("UP", "LEFT")
        remote.got("state") { it.str("action") == "seek" }
        remote.step("member pause 3")
        remote.got("state") { it.str("denied") == "true" }

        // The panel again (through "more"), and "end for everyone".
        remote.keys("DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK", "DOWN", "OK", "DOWN", "OK")
        remote.got("ended")
        // The TV shows that the room ended, not a reconnect.
        remote.pressUntil("the end on the TV", KeyEvent.KEYCODE_DPAD_UP, "میزبان یا مدیر اتاق را بست")
        assertTrue(remote.screen.dump(), "دوباره وصل" !in remote.screen.dump())
    }

    /** Signed in, the TV joins the member's new room as a guest: the rail's party tab, [typed] into its field, find, join. */
    private fun Remote.joinTheMembersRoom(typed: (String) -> String) {
        step("approve ZWZAMR")
        step("member host 3001")
        keys("BACK", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK")
        keys("UP", "UP", "UP", "UP", "UP", "UP", "UP", "UP")
        step("type " + typed(member!!.code))
        keys("DOWN", "OK")
        until("the room") { "میزبان: مهمان دوم" in screen.dump() }
        // Focus stays where the find button was, now the join button.
        keys("OK")
        got("users") { it["users"].toString().contains("کاربر آزمایشی") }
    }

    @Test fun theTvJoinsAMembersRoomAndTheHostControlsItsPlayer() = Remote().use { remote ->
        remote.joinTheMembersRoom { it }
        assertTrue(remote.screen.dump(), "آغاز راه" in remote.screen.dump())

        remote.step("member pause 20")
        remote.pressUntil("the host's pause", KeyEvent.KEYCODE_DPAD_UP, "۰:۲۰", "Icon \"پخش\"")
        remote.step("member seek 200")
        remote.pressUntil("the host's seek", KeyEvent.KEYCODE_DPAD_UP, "۳:۲۰")
        remote.key(KeyEvent.KEYCODE_DPAD_CENTER)
        remote.until("the refusal") { remote.shows("فقط میزبان می‌تواند پخش را کنترل کند", "Icon \"پخش\"") }
        remote.step("member say سلام مهمان")
        remote.until("the host's message") { remote.shows("مهمان دوم: سلام مهمان") }

        // Once the host ends the room, the TV shows it and its own play key works again.
        remote.step("member end")
        remote.pressUntil("the end on the TV", KeyEvent.KEYCODE_DPAD_UP, "میزبان یا مدیر اتاق را بست")
        remote.pressUntil("the TV's own control", KeyEvent.KEYCODE_DPAD_CENTER, "Icon \"توقف\"")
    }

    @Test fun aGuestWhoJoinedByAnInviteLinkLeavesTheRoom() = Remote().use { remote ->
        remote.joinTheMembersRoom { "https://watch.example/party/$it" }
        // The controls' group button opens the panel; its «خروج از اتاق» leaves.
        remote.received.clear()
        remote.keys("DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "DOWN", "OK", "OK")
        remote.got("users") { "کاربر آزمایشی" !in it["users"].toString() }
        // The room goes on without the TV: the host's seek (3:20) no longer moves its player.
        remote.step("member seek 200")
        remote.keys("UP")
        assertTrue(remote.screen.dump(), "۳:۲" !in remote.screen.dump())
    }
}
