package app.media.ui

import cast.CastPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subtitles.SubtitleParser

class SubtitleLoader(
    private val viewModel: PlayerViewModel,
    private val track: CastPlay,
    private val subtitleUrl: String,
) {
    suspend fun load() {
        // The fetch runs on Dispatchers.IO; a null result ends the load and leaves the current
        // subtitles unchanged.
        val raw = withContext(Dispatchers.IO, MetadataFetcher(viewModel, subtitleUrl)) ?: return
        // Results for a play that is no longer current are dropped
        if (viewModel.position != track.positionSec) return

        val lines = SubtitleParser.parse(raw)
        // Replaces the whole list.
        viewModel._subtitles.value = lines
    }
}
