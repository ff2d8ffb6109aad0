/*
 * A no-argument action that casts its four untyped fields according to branch, unchecked, so
 * values of other types throw ClassCastException when it is invoked. The episode branch turns a
 * selection index into an episode id for the callback. The audio branch applies a track override
 * to an ExoPlayer and persists the language. The subtitle branch resets the subtitle offset,
 * dispatches a TrackChange and selects the entry. The last two branches end by writing an empty
 * list into the J0_2 held in callback.
 */
package app.player.episodes

import J.J0_2
import android.content.Context
import android.content.SharedPreferences
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.ExoPlayer
import anime.model.EpisodeSelection
import app.player.ui2.AudioOption
import app.player.episodes.PlayerViewModel as EpisodeController
import app.player.episodes.TvDetailState as EpisodeListState
import app.player.ui2.PlayerViewModel as PlayerUiViewModel
import app.player.ui2.TvPlayerState
import app.player.ui2.playbackSpeeds
import top.valromex.donghova.features.player.data.EmbeddedTrack
import top.valromex.donghova.features.player.data.EpisodeDto
import top.valromex.donghova.features.player.data.QualityOptions
import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.TrackChoice
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer
import top.valromex.donghova.features.playerprofile.data.TrackChange

/**
 * [branch] selects the action: 0 switches episode, 1 picks an audio track,
 * anything else picks a subtitle track.
 */
class PlayerActions(
    val primary: Any?,
    val secondary: Any?,
    val context: Any?,
    val callback: Any?,
    val branch: Int,
) : () -> Unit {
    override fun invoke() {
        val empty = emptyList<Any?>()
        when (branch) {
            0 -> {
                val selection = primary as EpisodeSelection?
                if (selection != null) {
                    val episodes = (secondary as EpisodeListState).episodes
                    // getOrNull makes an out-of-range index end the action silently, without
                    // clearing the error or calling back. A null selection or a null id does the
                    // same.
                    val dto = episodes.getOrNull(selection.index) as EpisodeDto?
                    if (dto != null) {
                        val id = dto.id
                        if (id != null) {
                            val controller = context as EpisodeController
                            // The error is cleared only on the path where onEpisode actually
                            // receives an id.
                            controller.clearError()
                            val onEpisode = callback as (String) -> Unit
                            onEpisode(id)
                            return
                        }
                    }
                }
                return
            }

            1 -> {
                val player: Player = primary as ExoPlayer
                val option = secondary as AudioOption
                // Clearing all audio overrides first leaves a single override, for the option's
                // group and track index, so an earlier forced audio track cannot remain.
                val builder: TrackSelectionParameters.Builder = player.trackSelectionParameters.buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                    .addOverride(TrackSelectionOverride(option.group.mediaTrackGroup, option.track))
                val language = option.language
                // A null or blank language leaves the preferred audio language as it was, and the
                // override alone picks the track.
                if (language != null && !language.isBlank()) {
                    builder.setPreferredAudioLanguage(language)
                }
                player.trackSelectionParameters = builder.build()
                val ctx = context as Context
                // The player already has the new parameters here. Persisting runs inside
                // runCatching, so a preference failure is swallowed and the options reset below
                // still happens.
                runCatching {
                    val tokenPattern = QualityOptions.ALNUM_TOKEN
                    var saved: String? = null
                    if (language != null) {
                        val trimmed = language.trim().toString()
                        // Only a trimmed language that passes the QualityOptions.LANGUAGE_TAG
                        // check and is not "und" in any case is saved. For example, " fa " becomes
                        // "fa" if it passes, while "UND" leaves saved null.
                        if (trimmed != null && QualityOptions.LANGUAGE_TAG.matches(trimmed) && !trimmed.equals(
                                "und",
                                ignoreCase = true
                            )
                        ) {
                            saved = trimmed
                        }
                    }
                    // Mode 0 is Context.MODE_PRIVATE, and apply() writes asynchronously.
                    val editor: SharedPreferences.Editor = ctx.getSharedPreferences("donghova_player_prefs", 0).edit()
                    // With no usable language the key is removed, so an earlier choice does not
                    // outlive a track without a valid tag.
                    if (saved == null) {
                        editor.remove("audio_lang")
                    } else {
                        editor.putString("audio_lang", saved)
                    }
                    editor.apply()
                }
                val optionsState = callback as J0_2<List<Any?>>
                val speeds = playbackSpeeds
                optionsState.value = empty
                return
            }

            else -> {
                val viewModel = primary as PlayerUiViewModel
                val entry = secondary as SubtitleEntry
                val list = context as ArrayList<EmbeddedTrack>
                val stateFlow = viewModel.stateFlow
                // The current TvPlayerState is copied with subtitleSource "api" and a zero offset,
                // so any earlier subtitle offset is cleared before the track is chosen.
                stateFlow.value = (stateFlow.value as TvPlayerState).copy(
                    subtitleSource = "api",
                    subtitleDelayMs = 0L
                )
                val tracks = (stateFlow.value as TvPlayerState).subtitleTracks
                val language = entry.language
                val languageText = language ?: ""
                val displayLabel = entry.displayLabel
                val labelText = displayLabel ?: ""
                val foundIndex = tracks.indexOfFirst { (it as SubtitleEntry).id == entry.id }
                // An id absent from subtitleTracks falls back to index 0. A null language or label
                // becomes an empty string in the TrackChoice.
                val trackIndex = if (foundIndex < 0) 0 else foundIndex
                val choice = TrackChoice(false, "api", languageText, labelText, trackIndex)
                val entryLanguage = entry.language
                var label = entry.displayLabel
                if (label == null) {
                    label = ""
                }
                // An entry counts as Persian if isPersianLanguage accepts its language. Otherwise
                // it counts if its label contains the Persian-script word (case-sensitive) or
                // "persian" in any case. A null language with the label "Persian SDH" gives true
                // by the last test.
                var isPersian = false
                if (!ProfileSettingsNormalizer.isPersianLanguage(entryLanguage)) {
                    if (label.contains("فارسی", false)) {
                        isPersian = true
                    } else {
                        isPersian = label.contains("persian", true)
                    }
                } else {
                    isPersian = true
                }
                val hasPersian = viewModel.hasPersianTrack(list)
                // The TrackChange is dispatched before selectSubtitle(entry) runs; it carries this
                // entry's Persian flag and whether list holds a Persian track.
                viewModel.dispatchAction(TrackChange(choice, isPersian, hasPersian))
                viewModel.selectSubtitle(entry)
                val optionsState = callback as J0_2<List<Any?>>
                val speeds = playbackSpeeds
                optionsState.value = empty
                return
            }
        }
    }
}
