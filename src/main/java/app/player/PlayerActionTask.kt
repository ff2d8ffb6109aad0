/*
 * Performs one of three player actions chosen by branch, and subject and target are cast to a
 * different type in each branch. Branch 0 clears a set and restarts the ExoPlayer, branch 1 turns
 * subtitles off, and any other value switches the video to the chosen file's URL and remembers its
 * quality. Each branch also writes state: null after a restart or file switch, and the string off
 * for subtitles.
 */
package app.player

import J.J0_2
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import app.quality.QualityParser
import top.valromex.donghova.features.player.data.VideoFileDto

internal class PlayerActionTask(
    private val subject: Any?,
    private val target: Any?,
    private val state: J0_2<String?>,
    private val branch: Int,
) : () -> Unit {
    /**
     * Builds the subtitle-off task, with the view model as subject, the holder as target and
     * branch 1.
     */
    constructor(
        viewModel: PlayerViewModel,
        state: J0_2<String?>,
        target: J0_2<Any?>,
    ) : this(viewModel, target, state, 1)

    override fun invoke() {
        when (branch) {
            0 -> {
                state.value = null
                (subject as MutableSet<*>).clear()
                val player = target as ExoPlayer
                // prepare() reloads the current media after the state and set are cleared, and
                // playWhenReady resumes playback as soon as the player is ready.
                player.prepare()
                player.playWhenReady = true
            }

            1 -> {
                state.value = "off"
                val uiState = (subject as PlayerViewModel).uiState
                uiState.value = uiState.value.copy(selectedSubtitleUrl = null, subtitleCues = emptyList())
                @Suppress("UNCHECKED_CAST")
                (target as J0_2<Any?>).value = null
            }

            else -> {
                val file = subject as VideoFileDto
                val fileUrl = file.fileUrl
                if (fileUrl != null) {
                    val viewModel = target as PlayerViewModel
                    val uiState = viewModel.uiState
                    uiState.value = uiState.value.copy(videoUrl = fileUrl)
                    // Finds the file again in uiState by its URL to read the quality; with no
                    // match nothing is saved, but the URL switch above still stands.
                    val selectedQuality = uiState.value.videoFiles.firstOrNull { dto -> dto.fileUrl == fileUrl }
                    val quality = selectedQuality?.quality
                    if (quality != null) {
                        val context: Context = viewModel.context
                        // Remember the chosen quality only when it is a recognised label.
                        quality
                            .trim()
                            .takeIf { QualityParser.pattern.b(it) }
                            ?.let { label ->
                                kotlin
                                    .runCatching {
                                        context
                                            .getSharedPreferences("donghova_player_prefs", 0)
                                            .edit()
                                            .putString("quality", label)
                                            .apply()
                                    }
                            }
                    }
                }
                // Runs even when fileUrl is null, so state is cleared whether or not the switch
                // happened.
                state.value = null
            }
        }
    }
}
