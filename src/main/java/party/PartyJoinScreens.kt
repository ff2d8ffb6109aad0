/*
 * Builds the group-watch entry screen as two equal cards side by side. The left card explains how a
 * room is started from a phone and shows the TV's cast pairing (ScreenLambda id 0 over the cast
 * receiver's state). The right card lets the user type a room code or invite link
 * and look it up, then join the room. Typing and lookups go to the view model, and its collected
 * state picks which status line and which button appear. Once a room is found, the button hands
 * the room's episode id and code to onJoinParty (the watch route's episode and party). PartySectionCard supplies the shared card frame, icon
 * badge and title for both cards.
 */
package party

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.rounded.Cast
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.party.PartyJoinViewModel
import app.party.ScreenLambda

import components.GradientButton

import app.theme.Accent
import theme.CardBg
import theme.CardBorder
import app.theme.AppColors.Error as ErrorRed
import app.theme.TextPrimary
import app.theme.TextMuted as TextSecondary

import ui.HeroInput
import app.ui.modifier.screenPadding

import format.localizeDigits

/**
 * Shared card frame: a rounded, bordered column with an icon-and-title header, followed by caller
 * content in the same column.
 */
@Composable
private fun PartySectionCard(
    modifier: Modifier,
    icon: ImageVector,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The clip comes before background so the fill takes the rounded shape, and the border reuses
    // the same 22dp shape so the two line up. The padding comes last, so content sits 24dp inside
    // the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(22.dp))
            .background(CardBg)
            .border(
                width = 1.dp,
                color = CardBorder,
                shape = RoundedCornerShape(22.dp),
            )
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // A 46dp circular badge filled with a diagonal gradient that starts from the theme
            // accent; the icon is centred on it.
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(
                            colors = listOf(
                                Accent,
                                Color(0xFFB45309),
                            ),
                        ),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The content description is null, so accessibility services skip the icon and
                // rely on the title text beside it.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = Color(0xFF14110A),
                    modifier = Modifier.size(26.dp),
                )
            }

            Text(
                text = title,
                color = TextPrimary,
                style = MaterialTheme.typography.headlineSmall,
            )
        }

        // The content lambda runs in this Column's scope, so caller children get the same 12dp
        // spacing as the header row.
        content()
    }
}

/** ورود به تماشای گروهی — کد اتاق (یا لینک دعوت) را وارد کنید. */
@Composable
fun PartyJoinScreen(
    onJoinParty: (String, String) -> Unit,
    viewModel: PartyJoinViewModel = hiltViewModel(),
) {
    val senderState = viewModel.sender.state.collectAsStateWithLifecycle()
    // Every part of the right card below reads from this state: the input text, the status line
    // and the button.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Both cards get weight(1f), so they split the width left after the 28dp gap equally.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .screenPadding(),
        horizontalArrangement = Arrangement.spacedBy(28.dp),
    ) {
        // ── ارسال از موبایل ───────────────────────────────
        PartySectionCard(
            modifier = Modifier.weight(1f),
            icon = Icons.Rounded.Cast,
            title = "ارسال از موبایل",
        ) {
            Text(
                text = "برای ساخت یک اتاق تماشای گروهی، هنگامی که روی پلیر هستید، دکمه\u200cی «گروه» را بزنید؛ سپس کد اتاق را برای دوستانتان بفرستید.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = "برای ورود، از Chromecast، Airtight یا WebCast Reloaded استفاده کنید.",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            )
            // The receiver's pairing card over its state: the QR and code the phone casts to.
            ScreenLambda(0, senderState)(this, currentComposer, 0)
        }

        // ── تماشای گروهی — پیدا کردن اتاق با کد و ورود ─────────────────────────────
        PartySectionCard(
            modifier = Modifier.weight(1f),
            icon = Icons.Filled.Groups,
            title = "تماشای گروهی",
        ) {
            Text(
                text = "کد اتاق (یا لینک دعوت) دوستتان را وارد کنید. برای ساخت اتاق، هنگام پخش یک قسمت دکمه\u200cی «گروه» را بزنید.",
                style = MaterialTheme.typography.bodySmall,
                color = TextSecondary,
            )

            // Each keystroke goes to onInput, and the keyboard's Go action calls the same lookup
            // as the find button.
            HeroInput(
                value = uiState.code,
                onValueChange = viewModel::onInput,
                placeholder = "مثلاً k7m2x9a",
                imeAction = ImeAction.Go,
                onImeAction = viewModel::lookup,
            )

            // The room is copied into a local val because uiState is a delegated property that
            // can't be smart-cast. The local lets the branches and the join lambda use it as
            // non-null.
            val party = uiState.party
            // The status line follows a fixed priority: an ongoing lookup shows first, then an
            // error, then the found room. A previous result is therefore hidden while a new search
            // runs.
            if (uiState.isLookingUp) {
                Text(
                    text = "در حال جستجوی اتاق…",
                    style = MaterialTheme.typography.bodyMedium,
                    color = TextSecondary,
                )
            } else if (uiState.error != null) {
                // The ?: "" only satisfies the type checker; the branch condition already ensures
                // error is not null.
                Text(
                    text = uiState.error ?: "",
                    color = ErrorRed,
                    style = MaterialTheme.typography.bodyMedium,
                )
            } else if (party != null) {
                Text(
                    text = party.anime.title,
                    style = MaterialTheme.typography.titleMedium,
                    color = TextPrimary,
                    maxLines = 1,
                )
                // listOfNotNull drops the episode part when episodeNumber is 0 or below. For
                // example, episode 3 with 5 online gives three parts joined by the Persian comma,
                // with digits localized. Episode 0 gives only the host and online parts.
                Text(
                    text = listOfNotNull(
                        if (party.episodeNumber > 0) "قسمت ${localizeDigits(party.episodeNumber.toString())}" else null,
                        "میزبان: ${party.hostName}",
                        "${localizeDigits(party.online.toString())} نفر آنلاین"
                    ).joinToString("، "),
                    style = MaterialTheme.typography.bodySmall,
                    color = TextSecondary,
                )
            }

            // Adds 2dp on top of the column's 12dp spacing before the button.
            Spacer(modifier = Modifier.height(2.dp))

            // The join button appears only when a room is present and there is no error. Otherwise
            // the find button is shown, and it is disabled for blank input or while a lookup is
            // running, so repeated taps can't start overlapping lookups.
            if (party != null && uiState.error == null) {
                // Joins the room's episode with party.code from the lookup result, not with the raw
                // text in the input field.
                GradientButton(
                    text = "ورود به اتاق",
                    onClick = { onJoinParty(party.episodeId, party.code) },
                    large = true,
                )
            } else {
                GradientButton(
                    text = "پیدا کردن اتاق",
                    onClick = viewModel::lookup,
                    enabled = uiState.code.isNotBlank() && !uiState.isLookingUp,
                )
            }
        }
    }
}
