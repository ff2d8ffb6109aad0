/*
 * Packs many small UI actions into one function object. The constructor stores a receiver, a
 * payload and an integer kind, and invoke casts both values to the types that kind expects before
 * running the matching action. Most kinds update Compose state or view-model state and return
 * Unit, while kinds 5 to 9 return whatever the called helper returns. Pairing a kind with
 * arguments of the wrong types fails with a ClassCastException when invoke runs.
 */
package app.player.episodes

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import anime.model.EpisodeSelection
import app.menu.MenuState
import app.player.ui2.PanelRow
import app.player.ui2.UiPlayerViewModel
import app.preferences.PreferenceValue
import app.preferences.PreferenceWriter
import top.valromex.donghova.features.chat.data.PartyInfo
import top.valromex.donghova.features.chat.data.PartyInfoDto
import top.valromex.donghova.features.player.data.EpisodeDto
import top.valromex.donghova.features.player.data.TrackChoice
import top.valromex.donghova.features.playerprofile.data.TrackChange
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

/** Runs one of several callbacks, chosen by [kind], on [receiver] and [payload]. */
class PlayerCallbacks(
    private val receiver: Any?,
    private val payload: Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Selects the last episode: the count comes from the payload snapshot, but selectTrack
            // reads the live state.
            val current = payload as TvDetailState
            (receiver as PlayerViewModel).selectTrack(current.episodes.size - 1)
        }
        1 -> {
            (payload as MutableState<Boolean>).value = true
            (receiver as PlayerViewModel).clearError()
        }
        2 -> {
            // The payload is only tested for null here; the selection actually used comes from the
            // typed jump.
            if (payload != null) {
                val viewModel = receiver as PlayerViewModel
                val flow = viewModel.state
                val value = flow.value
                val lookup = value.episodeIndex
                val jump = value.jump
                // A jump that is missing or not a number becomes null before the lookup. Jump is
                // cleared before selectTrack runs, so that call sees the cleared state.
                val match = lookup.selectionFor(jump?.toIntOrNull())
                val selection = match as? EpisodeSelection
                if (selection != null) {
                    flow.value = value.copy(jump = null)
                    viewModel.selectTrack(selection.index)
                }
            }
            Unit
        }
        3 -> {
            // Only the first element of the pair matters; a null pair, episode or id skips the
            // callback.
            val pair = receiver as Pair<*, *>?
            val ep = pair?.first as EpisodeDto?
            ep?.id?.let { (payload as (String) -> Unit).invoke(it) }
            Unit
        }
        4 -> {
            (receiver as MutableState<Boolean>).value = true
            (payload as MutableState<Boolean>).value = true
            Unit
        }
        // Kinds 5 to 9 only cast and forward their two arguments, returning the helper's result.
        5 -> SealedClassSerializer.c(receiver as String, payload as SealedClassSerializer<*>)
        6 -> EnumSerializer.a(receiver as EnumSerializer<*>, payload as String)
        7 -> ObjectSerializer.b(receiver as String, payload as ObjectSerializer<*>)
        8 -> JsonNamesMapKt.a(receiver as SerialDescriptor, payload as Json)
        9 -> JsonNamesMapKt.b(receiver as SerialDescriptor, payload as JsonNamingStrategy)
        10 -> {
            val dto = payload as PartyInfoDto
            val episodeId = dto.episodeId
            val code = dto.code
            (receiver as (String?, String?) -> Unit).invoke(episodeId, code)
            Unit
        }
        11 -> {
            // Passes the inverse of the current enabled flag, e.g. enabled true sends false.
            val toggled = !(payload as PartyInfo).enabled
            (receiver as (Boolean) -> Unit).invoke(toggled)
            Unit
        }
        12 -> {
            val input = payload as MutableState<String>
            val s = input.value.trim()
            // Whitespace-only input is neither sent nor cleared. Sent text is trimmed, e.g. "  hi
            // " sends "hi", and then the field is emptied.
            if (s.isNotEmpty()) {
                (receiver as (String) -> Unit).invoke(s)
                input.value = ""
            }
            Unit
        }
        13 -> {
            // The callback, when present, takes priority over the row's own click handler and
            // always receives 1.
            val callback = receiver as ((Int) -> Unit)?
            if (callback != null) callback.invoke(1) else (payload as PanelRow).onClick()
            Unit
        }
        14 -> {
            val viewModel = receiver as UiPlayerViewModel
            val uiState = viewModel.state
            // Turn subtitles off and store that choice in the track preferences.
            uiState.value = uiState.value.copy(subtitleMode = "off")
            // With no saved subtitle choice, a default TrackChoice is used. The preference change
            // is applied between switching the mode off and clearing the selected subtitle and its
            // cues.
            val choice = uiState.value.profile.subtitleChoice ?: TrackChoice()
            viewModel.applyTrackChange(TrackChange(choice.copy(true), false, false))
            uiState.value = uiState.value.copy(selectedSubtitle = null, subtitleCues = emptyList())
            (payload as MutableState<List<Any?>>).value = emptyList()
            Unit
        }
        15 -> {
            val vs = payload as PreferenceValue
            (receiver as PreferenceWriter).write(vs.value)
            Unit
        }
        16 -> {
            val requesters = receiver as Map<MenuState, FocusRequester>
            val focused = payload as State<MenuState>
            // getValue throws when the current menu state has no requester, and requestFocus can
            // throw when the requester is not attached. runCatching swallows both, so the action
            // then does nothing.
            runCatching { requesters.getValue(focused.value).requestFocus() }
            Unit
        }
        else -> {
            (payload as MutableState<MenuState>).value = receiver as MenuState
            Unit
        }
    }

    /**
     * Builds a kind 2 action: the selection only needs to be non-null, and the view model's jump
     * text decides the episode.
     */
    constructor(payload: EpisodeSelection, receiver: PlayerViewModel) : this(receiver, payload, 2)
}
