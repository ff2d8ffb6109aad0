/*
 * Routes flow values to one of two targets, chosen by kind. With kind 0, each value goes to the
 * image painter's updateState; otherwise each chat event is folded into the MutableStateFlow held
 * by a PartyPlaybackSync. Status events, and JSON messages dispatched on their "type" field,
 * rebuild that state with copy inside compareAndSet retry loops, so an update built from a stale
 * snapshot is recomputed rather than overwriting a concurrent one. Side effects go through the
 * sync object: notices on actions, episode ids on events, playback through applyRemoteState and
 * disconnects through sender. Equality and hashing use a function reference built from kind and
 * target.
 */
package app.chat

import android.os.SystemClock
import app.chat.ui.getArray
import app.chat.ui.getBoolean
import app.chat.ui.getLong
import app.chat.ui.getObject
import app.chat.ui.getString
import app.chat.ui.getTimeSec
import app.chat.ui.parseMessage
import app.chat.ui.parseRoom
import app.chat.ui.parseUsers
import coil.compose.AsyncImagePainter
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject
import top.valromex.donghova.features.chat.data.ChatStatusEvent
import top.valromex.donghova.features.chat.data.ChatStatusKind
import top.valromex.donghova.features.chat.data.NoticeKind
import top.valromex.donghova.features.chat.data.PartyError
import top.valromex.donghova.features.chat.data.ChatEvent as PartyEvent
import top.valromex.donghova.features.chat.data.PartyFinal
import top.valromex.donghova.features.chat.data.PartyMember
import top.valromex.donghova.features.chat.data.PartyMessage
import top.valromex.donghova.features.chat.data.PartyPlaybackSync

/**
 * kind selects both the behaviour of emit and the reference returned by getFunctionDelegate.
 * target must be an AsyncImagePainter when kind is 0 and a PartyPlaybackSync for any other value,
 * or the casts below throw ClassCastException.
 */
class ChatEventCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Every value must be an AsyncImagePainter.State here; anything else fails the cast.
            0 -> (target as AsyncImagePainter).updateState(value as AsyncImagePainter.State)
            else -> {
                // Non-zero kinds accept chat events only: values of other types fail the cast, and
                // event subtypes not matched below change nothing.
                val event = value as PartyEvent
                val sync = target as PartyPlaybackSync
                val stateFlow = sync.state
                when (event) {
                    is ChatStatusEvent -> {
                        // This retry pattern repeats below: read the current value, build the next
                        // one from it, and loop until compareAndSet confirms that no other writer
                        // replaced the value in between.
                        while (true) {
                            val current = stateFlow.value
                            val next = current.copy(
                                status = event.status,
                                transport = event.transport ?: current.transport,
                            )
                            // Only a Closed status arriving while finished is still null records a
                            // Refused outcome; an outcome already set, for example by "ended" or
                            // "kicked", is kept. A missing reason falls back to a fixed notice
                            // text.
                            val final = if (event.status == ChatStatusKind.Closed && current.finished == null) {
                                next.copy(
                                    finished = PartyFinal(
                                        NoticeKind.Refused,
                                        event.reason ?: "اتصال به اتاق ممکن نیست",
                                        event.code,
                                    ),
                                )
                            } else {
                                next
                            }
                            if (stateFlow.compareAndSet(current, final)) break
                        }
                    }
                    is PartyMessage -> {
                        val data = event.json
                        // A missing or unrecognised type matches no branch and leaves the state
                        // unchanged.
                        when (data.getString("type")) {
                            "party" ->
                                data.getObject("party")?.let { room ->
                                    while (true) {
                                        val current = stateFlow.value
                                        if (stateFlow.compareAndSet(
                                                current,
                                                current.copy(room = parseRoom(room)),
                                            )
                                        ) {
                                            break
                                        }
                                    }
                                }
                            "users" ->
                                while (true) {
                                    val current = stateFlow.value
                                    // The array is parsed inside the loop, so every retry parses
                                    // it again.
                                    val users = parseUsers(data.getArray("users"))
                                    if (stateFlow.compareAndSet(current, current.copy(users = users))) break
                                }
                            "host" -> {
                                while (true) {
                                    val current = stateFlow.value
                                    // Absent fields keep their current values, so a "host" message
                                    // that carries only users leaves the room as it was.
                                    val room = data.getObject("party")?.let(::parseRoom) ?: current.room
                                    val users = data.getArray("users")?.let(::parseUsers) ?: current.users
                                    val next = current.copy(room = room, users = users)
                                    if (stateFlow.compareAndSet(current, next)) break
                                }
                                // stateFlow.value is read after the loop, so the comparison uses
                                // the identity in the state just written.
                                if (data.getString("host_id") == stateFlow.value.me?.id) {
                                    // tryEmit does not suspend and its result is ignored, so the
                                    // notice is dropped if actions cannot take it.
                                    sync.actions.tryEmit("شما میزبان اتاق شدید")
                                }
                            }
                            "chat" ->
                                data.getObject("message")?.let { raw ->
                                    val message = parseMessage(raw)
                                    while (true) {
                                        val current = stateFlow.value
                                        // The unread count grows only while sync is not released
                                        // and the message comes from another user. With unread at
                                        // 3, another user's message makes it 4, while one's own
                                        // message keeps it at 3.
                                        val unread =
                                            if (!sync.released && message.userId != current.me?.id) current.unread + 1 else current.unread
                                        val next = current.copy(
                                            messages = (current.messages + message).takeLast(300),
                                            unread = unread,
                                        )
                                        if (stateFlow.compareAndSet(current, next)) break
                                    }
                                }
                            "state" -> {
                                if (data.getBoolean("denied")) {
                                    // The denied notice is throttled, with sync.lastPositionMs
                                    // holding the time it was last shown. After a notice at 10,000
                                    // ms, a denial at 11,000 ms is silent (difference 1,000), and
                                    // one at 12,600 ms is shown again (difference 2,600).
                                    val now = SystemClock.elapsedRealtime()
                                    if (now - sync.lastPositionMs > 2_500) {
                                        sync.lastPositionMs = now
                                        sync.actions.tryEmit("فقط میزبان می‌تواند پخش را کنترل کند")
                                    }
                                }
                                // The remote state is applied even when the request was denied. A
                                // missing time becomes 0.0 and a missing action becomes an empty
                                // string.
                                sync.applyRemoteState(
                                    playing = data.getBoolean("playing"),
                                    positionSec = data.getTimeSec() ?: 0.0,
                                    action = data.getString("action").orEmpty(),
                                )
                            }
                            "episode" -> {
                                data.getObject("party")?.let { room ->
                                    while (true) {
                                        val current = stateFlow.value
                                        if (stateFlow.compareAndSet(
                                                current,
                                                current.copy(room = parseRoom(room)),
                                            )
                                        ) {
                                            break
                                        }
                                    }
                                }
                                // Empty or repeated episode ids are ignored. For a new id,
                                // lastAction stores it for the next comparison and syncActive is
                                // cleared before the id is emitted on events.
                                val id = data.getString("episode_id").orEmpty()
                                if (id.isNotEmpty() && id != sync.lastAction) {
                                    sync.lastAction = id
                                    sync.syncActive = false
                                    sync.events.tryEmit(id)
                                }
                            }
                            "welcome" -> {
                                // Missing strings default to empty, and the member is null when
                                // the payload has no "me" object.
                                val me = data.getObject("me")?.let { raw ->
                                    PartyMember(
                                        raw.getString("id").orEmpty(),
                                        raw.getString("name").orEmpty(),
                                        raw.getBoolean("staff"),
                                        raw.getBoolean("observer"),
                                        raw.getBoolean("verified"),
                                        raw.getLong("muted_until"),
                                    )
                                }
                                val room = data.getObject("party")?.let(::parseRoom)
                                while (true) {
                                    val current = stateFlow.value
                                    // Unlike "host", this branch replaces me, room, users and
                                    // messages outright, so absent fields clear them. Non-object
                                    // entries in "messages" are skipped, and a missing array
                                    // yields an empty list.
                                    val next = current.copy(
                                        me = me,
                                        room = room,
                                        users = parseUsers(data.getArray("users")),
                                        messages = data.getArray("messages")
                                            ?.mapNotNull { it as? JsonObject }
                                            ?.mapNotNull(::parseMessage)
                                            .orEmpty(),
                                        mutedUntil = me?.mutedUntil,
                                    )
                                    if (stateFlow.compareAndSet(current, next)) break
                                }
                                // The server's playback state is applied only when
                                // sendSeekIfPending returns false, and always with the action
                                // "sync".
                                if (!sync.sendSeekIfPending()) {
                                    data.getObject("state")?.let { remote ->
                                        sync.applyRemoteState(
                                            playing = remote.getBoolean("playing"),
                                            positionSec = remote.getTimeSec() ?: 0.0,
                                            action = "sync",
                                        )
                                    }
                                }
                                val id = room?.episodeId.orEmpty()
                                // This needs an earlier non-empty lastAction, so a welcome that
                                // arrives while lastAction is still empty neither records nor
                                // emits the room's episode. Unlike "episode", it leaves syncActive
                                // as it is.
                                if (id.isNotEmpty() && sync.lastAction.isNotEmpty() && id != sync.lastAction) {
                                    sync.lastAction = id
                                    sync.events.tryEmit(id)
                                }
                            }
                            "muted" -> {
                                while (true) {
                                    val current = stateFlow.value
                                    // mutedUntil is replaced by this message's "until" value.
                                    val next = current.copy(mutedUntil = data.getLong("until"))
                                    if (stateFlow.compareAndSet(current, next)) break
                                }
                                // A missing or empty reason falls back to a fixed notice;
                                // otherwise the reason is appended to the notice text.
                                sync.actions.tryEmit(
                                    data.getString("reason").takeUnless { it.isNullOrEmpty() }
                                        ?.let { "شما بی‌صدا شدید: $it" }
                                        ?: "شما توسط مدیر بی‌صدا شدید",
                                )
                            }
                            "unmuted" -> {
                                while (true) {
                                    val current = stateFlow.value
                                    if (stateFlow.compareAndSet(current, current.copy(mutedUntil = null))) break
                                }
                                sync.actions.tryEmit("می‌توانید دوباره پیام بفرستید")
                            }
                            "msg_deleted" -> {
                                // Every message whose id equals this one is removed; if none
                                // matches, the list is unchanged.
                                val id = data.getString("id")
                                while (true) {
                                    val current = stateFlow.value
                                    val next = current.copy(messages = current.messages.filterNot { it.id == id })
                                    if (stateFlow.compareAndSet(current, next)) break
                                }
                            }
                            "reported" -> sync.actions.tryEmit("گزارش شما ثبت شد")
                            "error" -> {
                                while (true) {
                                    val current = stateFlow.value
                                    // The elapsedRealtime timestamp is taken on each attempt, so
                                    // two errors with the same code and message still carry
                                    // different time values.
                                    val error = PartyError(
                                        data.getString("code").orEmpty(),
                                        data.getString("message").orEmpty(),
                                        SystemClock.elapsedRealtime(),
                                    )
                                    if (stateFlow.compareAndSet(current, current.copy(lastError = error))) break
                                }
                            }
                            "ended" -> {
                                // Unlike the Closed status branch, this overwrites any earlier
                                // finished outcome, and the state is written before disconnect is
                                // called.
                                while (true) {
                                    val current = stateFlow.value
                                    if (stateFlow.compareAndSet(
                                            current,
                                            current.copy(finished = PartyFinal(NoticeKind.Ended, "میزبان یا مدیر اتاق را بست", null)),
                                        )
                                    ) {
                                        break
                                    }
                                }
                                sync.sender.disconnect()
                            }
                            "kicked" -> {
                                // This mirrors "ended" but uses the Kicked kind, the server's
                                // message or a fixed fallback text, and the server's code.
                                while (true) {
                                    val current = stateFlow.value
                                    if (stateFlow.compareAndSet(
                                            current,
                                            current.copy(
                                                finished = PartyFinal(
                                                    NoticeKind.Kicked,
                                                    data.getString("message") ?: "از اتاق خارج شدید",
                                                    data.getString("code"),
                                                ),
                                            ),
                                        )
                                    ) {
                                        break
                                    }
                                }
                                sync.sender.disconnect()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Equal to any collector that is also a FunctionAdapter with an equal delegate; both branches
     * apply the same test.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is FlowCollector<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
        else -> other is FlowCollector<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the delegate, which keeps it consistent with the equality test above.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }

    /**
     * The reference is bound to target and names updateState for kind 0 and onEvent otherwise, so
     * collectors built with the same kind and target yield references built from the same
     * arguments.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 ->
                FunctionReferenceImpl(
                    2,
                    target,
                    AsyncImagePainter::class.java,
                    "updateState",
                    "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
                    4,
                )
            else ->
                FunctionReferenceImpl(
                    2,
                    target,
                    PartyPlaybackSync::class.java,
                    "onEvent",
                    "onEvent(Ltop/valromex/donghova/features/chat/data/PartyEvent;)V",
                    4,
                )
        }
}
