/*
 * Fetches a subtitle file for one play, parses it and publishes the lines to the view model's
 * subtitles flow. The class is itself a suspend function of a CoroutineScope, so it can be handed
 * straight to an effect.
 */
package app.media.ui

import cast.CastPlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import subtitles.SubtitleParser

class SubtitleLoader(
    private val viewModel: PlayerViewModel,
    private val track: CastPlay,
    private val subtitleUrl: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // The fetch runs on the IO dispatcher; a null result ends loading and leaves the previous
        // subtitles in place.
        val raw = withContext(Dispatchers.IO, MetadataFetcher(viewModel, subtitleUrl, null) as suspend CoroutineScope.() -> String?) ?: return
        // Results for a play that is no longer current are dropped
        if (viewModel.position != track.id) return

        val lines = SubtitleParser.parse(raw)
        viewModel._subtitles.value = lines
    }
}
