/*
 * The season and episode part of the detail screen: one tab per season (choosing one loads its
 * episodes through the view model) and the chosen season's episodes, each showing its number,
 * title and watch mark; choosing an episode plays it. panelFocus sits on the first episode.
 */
package app.player.episodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import app.util.localizeDigits
import top.valromex.donghova.features.player.data.EpisodeDto

/** Identity of one season's episode list; the screen remembers one per season and list. */
class EpisodeFocusRequesters

@Composable
internal fun EpisodesPanel(
    state: TvDetailState,
    viewModel: PlayerViewModel,
    panelFocus: FocusRequester,
    backdropUrl: String?,
    onPlay: (EpisodeDto) -> Unit,
) {
    Column(Modifier.padding(top = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            state.seasons.forEachIndexed { index, season -> SeasonTab(season, index == state.selectedSeason) { viewModel.selectEpisode(index) } }
        }
        when {
            state.loadingEpisodes -> Text("در حال بارگذاری قسمت\u200cها…")
            state.episodes.isEmpty() -> Text("قسمتی برای این فصل نیست")
            else -> state.episodes.forEachIndexed { index, episode ->
                val progress = episode.id?.let { state.watch[it] }
                Button(
                    onClick = { onPlay(episode) },
                    modifier = if (index == 0) Modifier.focusRequester(panelFocus) else Modifier,
                ) {
                    Text("قسمت " + (episode.episodeNumber ?: 0).toString().localizeDigits())
                    episode.title?.takeIf { it.isNotBlank() }?.let { Text(it) }
                    if (!episode.isFree) Text("ویژه")
                    if (progress != null && progress.completed) Text("دیده\u200cشده ✓") else if (progress != null) Text("در حال تماشا")
                }
            }
        }
    }
}

/** One season's tab; the chosen season is marked. */
@Composable
internal fun SeasonTab(season: TvSeason, selected: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick) { Text(if (selected) "• " + season.title else season.title) }
}
