// The genre grid's card and its palette, moved unchanged from GenreItemContent.kt and
// app/chat/ui/AnimeScreensKt.kt (both stay out).
package app.genre

import android.support.v4.media.session.h_2
import anime.model.Genre
import app.genre.genreColors as GenrePalettes
import app.theme.AppColors as ThemeColors
import app.support.rememberFocusRestorer
import format.localizeDigits
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as m_2

/**
 * Pairs handed to GenreCard by tile position; the list must stay non-empty because GenreListScreen
 * takes the index modulo its size.
 */
val genreColors = listOf(
    Pair(4294286859L, 4290007817L),
    Pair(4287323382L, 4283178389L),
    Pair(4293870660L, 4286520605L),
    Pair(4279286145L, 4278603323L),
    Pair(4282090230L, 4280171146L),
    Pair(4293675161L, 4286781507L),
    Pair(4279548070L, 4279455306L),
    Pair(4294538006L, 4286328082L),
)

/** Grid cell for a genre: a card filled with a gradient picked from the genre's slug. */
fun genreGridItem(
  genres: List<Genre>,
  onGenreClick: (String, String) -> Unit,
): @Composable m_2.(Int) -> Unit = { index ->
  val genre = genres[index]
  val onClick = remember(onGenreClick, genre) { { onGenreClick(genre.slug, genre.name) } }
  val base = Modifier.fillMaxWidth().height(112.dp)
  h_2.g(onClick, if (index == 0) rememberFocusRestorer(currentComposer, base) else base, null, 0f) {
    // The slug's hash is masked to a non-negative value before taking it modulo the palette size,
    // so the same slug always gets the same pair whatever its grid position; a hash of -5, for
    // example, masks to 2147483643, which modulo 8 picks the pair at position 3.
    val palette = GenrePalettes[(genre.slug.hashCode() and 0x7fffffff) % GenrePalettes.size]
    // The pair's first color, at 55% alpha, fades into the second at 18%, drawn as a linear
    // gradient across the whole card.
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
      // The 18 dp padding keeps the centered name and count clear of the card's edges.
      Column(
        modifier = Modifier.fillMaxSize().padding(18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The name is held to one line so that every card keeps the same layout within its fixed
        // 112 dp height.
        Text(
          text = genre.name,
          color = ThemeColors.TextPrimary,
          maxLines = 1,
          style = MaterialTheme.typography.titleLarge,
        )
        // A genre with a count of zero or less shows only its name, with no count line beneath it.
        if (genre.count > 0) {
          // The count's digits are passed through localizeDigits before the fixed word is appended
          // after them, so the number appears in the app's local digits.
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
