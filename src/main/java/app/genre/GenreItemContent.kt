/*
 * Returns a composable lambda, run with an e_2 receiver, that draws the message at the given index
 * as one line of small text. The index must lie within messages.
 */
package app.genre

import app.theme.ThemeColors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import top.valromex.donghova.features.chat.data.PartyMessage
import top.valromex.donghova.features.chat.data.PartyState

import u.e_2

/** Chat line; announcements are prefixed and colored, the user's own messages highlighted. */
fun partyChatItem(
  messages: List<PartyMessage>,
  partyState: PartyState,
): @Composable e_2.(Int) -> Unit = { index ->
  val message = messages[index]
  Text(
    text = (if (message.isAnnouncement) "\ud83d\udce2 " else "") + message.userName + ": " + message.text,
    color =
      if (message.isAnnouncement) {
        // Announcement color takes precedence over the own-message check.
        ThemeColors.Announcement
      } else {
        // The sender is matched by id, not by name.
        if (message.userId == partyState.currentUser?.id) ThemeColors.OwnMessage else Color.White
      },
    style = MaterialTheme.typography.bodySmall,
  )
}
