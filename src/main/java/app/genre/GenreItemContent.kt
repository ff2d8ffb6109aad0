package app.genre

import android.support.v4.media.session.h_2

import anime.model.Genre

import app.theme.ThemeColors

import app.ui.focus.initialFocus

import app.util.localizeDigits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import top.valromex.donghova.features.chat.data.PartyMessage
import top.valromex.donghova.features.chat.data.PartyState

import u.e_2
import v.m_2

/** Grid cell for a genre: a card filled with a gradient picked from the genre's slug. */
fun genreGridItem(
  genres: List<Genre>,
  onGenreClick: (String, String) -> Unit,
): @Composable m_2.(Int) -> Unit = { index ->
  val genre = genres[index]
  val onClick = remember(onGenreClick, genre) { { onGenreClick(genre.slug, genre.name) } }
  val base = Modifier.fillMaxWidth().height(112.dp)
  h_2.g(onClick, if (index == 0) base.initialFocus() else base, null, 0f) {
    // Masking the sign bit keeps the index non-negative even for negative hashes. For example, a
    // hash of -5 masks to 2147483643. The same slug always gets the same palette.
    val palette = GenrePalettes[(genre.slug.hashCode() and 0x7fffffff) % GenrePalettes.size]
    // The first gradient color is drawn at 0.55 alpha and the second at 0.18, so the card fades
    // across its face.
    Box(
      modifier =
        Modifier
          .fillMaxSize()
          .background(
            Brush.linearGradient(
              listOf(
                Color(palette.first).copy(alpha = 0.55f),
                Color(palette.second).copy(alpha = 0.18f),
              ),
            ),
          ),
    ) {
      Column(
        modifier = Modifier.fillMaxSize().padding(18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = genre.name,
          color = ThemeColors.TextPrimary,
          maxLines = 1,
          style = MaterialTheme.typography.titleLarge,
        )
        // The count line appears only for a positive count, so zero or negative counts hide it.
        if (genre.count > 0) {
          // Digits are localized first, then the fixed suffix is appended unchanged.
          Text(
            text = localizeDigits(genre.count.toString()) + " \u0639\u0646\u0648\u0627\u0646",
            color = ThemeColors.TextSecondary,
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
    }
  }
}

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
        // Announcements always get this color, even when the current user sent them.
        ThemeColors.Announcement
      } else {
        // Messages that are neither announcements nor the current user's own are drawn in plain
        // white.
        if (message.userId == partyState.currentUser?.id) ThemeColors.OwnMessage else Color.White
      },
    style = MaterialTheme.typography.bodySmall,
  )
}
