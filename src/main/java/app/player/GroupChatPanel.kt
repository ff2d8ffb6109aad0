/*
 * Draws a side panel for group watching that switches on the party state. With no party it offers
 * a create button and any error. With a party but no room it shows a connecting message. With both
 * it shows the room view, the attendee names, the message list, and either a chat input or a
 * notice explaining why chat is unavailable. PartyRoomView shows the invite code, the connection
 * status and the host or guest buttons, and it receives the shared topBtn so that the first button
 * in whichever branch is shown can take focus. All actions leave through callbacks.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import top.valromex.donghova.features.chat.data.ChatStatusKind
import app.theme.AppColors as ThemeColors
import top.valromex.donghova.features.chat.data.PartyState
import top.valromex.donghova.features.chat.data.PartyRoom
import ui.HeroInput as ChatInputField
import app.ui.components.DialogComponents
import app.ui.qr.QrCodeImage as QrCode
import app.config.DigitConstants.format as formatDigits

/**
 * پنلِ تماشای گروهی. بدون اتاق، دکمهٔ «ساخت اتاق گروهی» را نشان می‌دهد؛ پس از
 * اتصال به اتاق، کد/QR دعوت، وضعیت اتصال، دکمه‌های اتاق، حاضران و گفت‌وگو را.
 *
 * [onOpened] هنگام نشاندن و برداشتنِ پنل صدا زده می‌شود.
 */
@Composable
fun BoxScope.GroupChatPanel(
    party: PartyState?,
    isCreating: Boolean,
    error: String?,
    onCreate: () -> Unit,
    onLeave: () -> Unit,
    onEnd: () -> Unit,
    onEveryoneControls: (Boolean) -> Unit,
    onSend: (String) -> Unit,
    onOpened: (Boolean) -> Unit,
) {
    // Shared focus target. It is attached to the create button when there is no party, or to one
    // chip in PartyRoomView when a room is open. With a party but no room, nothing is attached to
    // it.
    val topBtn = remember { androidx.compose.ui.focus.FocusRequester() }

    // با هر اتاقِ تازه، تمرکز به بالاترین دکمه برود.
    LaunchedEffect(party?.room?.code) {
        // The effect runs on first composition and again whenever the room code changes, for
        // example from null to a code once the room opens. requestFocus throws when the requester
        // is not attached to any node, as in the connecting state, so any throwable is swallowed
        // and focus stays where it was.
        try { topBtn.requestFocus() } catch (t: Throwable) {}
    }

    // Both effects are keyed on Unit, so this runs once after the panel enters composition and the
    // dispose below runs once when it leaves. Callers therefore see true while the panel is shown
    // and false afterwards.
    LaunchedEffect(Unit) { onOpened(true) }
    DisposableEffect(Unit) { onDispose { onOpened(false) } }

    // The panel is anchored to the start edge of the enclosing Box at full height and fixed width,
    // with only the end-side corners rounded. The same shape is used for clip and border, so the
    // outline follows the clipped edge.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxHeight()
            .width(520.dp)
            .clip(RoundedCornerShape(topEnd = 28.dp, bottomEnd = 28.dp))
            .background(Color(0xF2101426))
            .border(1.dp, Color(0x1FFFFFFF), RoundedCornerShape(topEnd = 28.dp, bottomEnd = 28.dp))
            .padding(horizontal = 24.dp, vertical = 24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                "تماشای گروهی",
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall,
            )

            // Both party and its room must be non-null for the full room view. The local room lets
            // the call below receive a non-null PartyRoom.
            val room = party?.room
            if (party != null && room != null) {
                PartyRoomView(
                    party = party,
                    room = room,
                    onLeave = onLeave,
                    onEnd = onEnd,
                    onEveryoneControls = onEveryoneControls,
                    firstButtonFocus = topBtn,
                )

                // Names are joined with a Persian comma, and a long list is cut off after two
                // lines.
                Text(
                    "حاضران: ${party.users.joinToString("، ") { it.name }}",
                    color = ThemeColors.faintBlue,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )

                // The scroll state is remembered inside the room branch, so it starts fresh
                // whenever this branch leaves and re-enters composition.
                val listState = rememberLazyListState()
                // با هر پیامِ تازه فهرست به آخرین پیام برود.
                LaunchedEffect(party.messages.size) {
                    // The effect is keyed on the message count, so it reruns only when the count
                    // changes. With 5 messages it scrolls to index 4. An empty list is skipped
                    // because index -1 would be invalid.
                    if (party.messages.isNotEmpty()) {
                        listState.animateScrollToItem(party.messages.size - 1)
                    }
                }
                // weight(1f) gives the list whatever height remains in the column, which keeps the
                // notice or input below it on screen.
                LazyColumn(
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    items(party.messages) { message ->
                        Text(message.text, style = MaterialTheme.typography.bodyMedium)
                    }
                }

                // اگر نوشتن ممکن نیست، به‌جای ورودی دلیلش نشان داده می‌شود.
                val self = party.me
                // The checks run in a fixed priority: unverified first, then muted, then locked.
                // Any non-null mutedUntil counts as muted, without comparing it to the current
                // time. The lock is bypassed only when me is non-null and staff, so with me null a
                // locked room still blocks input.
                val notice = if (self != null && !self.verified) {
                    "برای گفتگو، شماره‌ی موبایل یا ایمیل خود را در سایت تأیید کنید"
                } else if (party.mutedUntil != null) {
                    "شما بی‌صدا شده‌اید"
                } else {
                    val currentRoom = party.room
                    if (currentRoom != null && currentRoom.chatLocked && (self == null || !self.staff)) {
                        "گفتگو توسط مدیر قفل شده است"
                    } else {
                        null
                    }
                }
                if (notice != null) {
                    Text(
                        notice,
                        color = ThemeColors.accent,
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    // The draft is remembered only while this else-branch is composed, so typed
                    // text is dropped if a notice replaces the input. The send action passes the
                    // draft to onSend as it stands, even if empty, and then clears it.
                    val draft = remember { mutableStateOf("") }
                    ChatInputField(
                        value = draft.value,
                        onValueChange = { draft.value = it },
                        placeholder = "پیام… (OK برای باز شدن کیبورد)",
                        imeAction = ImeAction.Send,
                        onImeAction = {
                            onSend(draft.value)
                            draft.value = ""
                        },
                    )
                }
            } else if (party != null) {
                // Reached when a party exists but its room is still null.
                Text(
                    "در حال اتصال به اتاق…",
                    color = ThemeColors.faintBlue,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else {
                Text(
                    "یک اتاق بسازید و کد یا QR آن را برای دوستانتان بفرستید؛ همه با هم این قسمت را می‌بینند و گفتگو می‌کنند.",
                    color = ThemeColors.faintBlue,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The label and enabled flag both follow isCreating, so the button cannot be
                // pressed again while creation is in progress. It carries topBtn, so the
                // first-composition effect can focus it.
                DialogComponents.showButton(
                    if (isCreating) "در حال ساخت…" else "ساخت اتاق گروهی",
                    onClick = onCreate,
                    enabled = !isCreating,
                    modifier = Modifier.focusRequester(topBtn) as V.p_2,
                    focused = !isCreating,
                    modifierOrNull = null, composer = currentComposer, changed = 0, changed1 = 0,
                )
                // error is shown only in the no-party branch, beneath the create button.
                if (error != null) {
                    Text(error, color = ThemeColors.paleRose, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** نمای اتاقِ باز: کد/QR دعوت و وضعیت اتصال، سپس دکمه‌های اتاق. */
@Composable
private fun PartyRoomView(
    party: PartyState,
    room: PartyRoom,
    onLeave: () -> Unit,
    onEnd: () -> Unit,
    onEveryoneControls: (Boolean) -> Unit,
    firstButtonFocus: androidx.compose.ui.focus.FocusRequester,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(18.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The QR encodes a fixed address followed by the room code, drawn at size 96.
        QrCode("https://watch.example/party/${room.code}", 96)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                "کد دعوت",
                color = ThemeColors.accent,
                style = MaterialTheme.typography.labelMedium,
            )
            // کد همیشه چپ‌به‌راست نشان داده شود.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // Only this Text sits inside the provider, so the surrounding labels keep the
                // inherited layout direction.
                Text(room.code)
            }
            Text(
                text = when (party.status) {
                    // Closed and Reconnecting share one message. Only Open shows the attendee
                    // count, for example 3 users gives "3" passed through formatDigits, and only
                    // Open gets the darker color below.
                    ChatStatusKind.Open ->
                        "متصل — ${formatDigits(party.users.size.toString())} نفر"
                    ChatStatusKind.Closed, ChatStatusKind.Reconnecting ->
                        "اتصال قطع شد؛ دوباره وصل می‌شوم…"
                    ChatStatusKind.Connecting -> "در حال اتصال…"
                },
                color = if (party.status == ChatStatusKind.Open) ThemeColors.darkBlue else ThemeColors.faintBlue,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
    // میزبان می‌تواند اتاق را برای همه پایان دهد یا بیرون برود و اتاق باز بماند؛
    // مهمان فقط از اتاق خارج می‌شود.
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Exactly one chip in each branch gets firstButtonFocus: the everyone-controls toggle for
        // the host, and the leave chip for a guest.
        if (party.isHostInRoom) {
            val allow = room.everyoneControls
            val allowLabel = if (allow) "همه پخش را کنترل می‌کنند" else "فقط میزبان کنترل می‌کند"
            // The label and selected state come from the room's value rather than a local flag.
            // The click sends its negation, so when everyoneControls is true,
            // onEveryoneControls(false) is called.
            DialogComponents.showSelectableChip(
                text = allowLabel,
                selected = allow,
                onClick = { onEveryoneControls(!room.everyoneControls) },
                modifier = Modifier.focusRequester(firstButtonFocus) as V.p_2,
                currentComposer, 0, 0,
            )
            DialogComponents.showSelectableChip(
                text = "پایان اتاق برای همه",
                selected = false,
                onClick = onEnd,
                null, currentComposer, 0, 0,
            )
        } else {
            DialogComponents.showSelectableChip(
                text = "خروج از اتاق",
                selected = false,
                onClick = onLeave,
                modifier = Modifier.focusRequester(firstButtonFocus) as V.p_2,
                currentComposer, 0, 0,
            )
        }
    }
    // Hosts get a separate row with a second leave chip that calls the same onLeave as the guest
    // chip.
    if (party.isHostInRoom) {
        Row {
            DialogComponents.showSelectableChip(
                text = "خروج (اتاق باز می‌ماند)",
                selected = false,
                onClick = onLeave,
                null, currentComposer, 0, 0,
            )
        }
    }
}
