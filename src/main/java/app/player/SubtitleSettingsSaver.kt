/*
 * Sets a new subtitle text size: it copies the current subtitle settings with that size, swaps
 * them into the view model's UI state, then saves them as JSON in SharedPreferences so they
 * survive restarts.
 */
package app.player

import android.content.Context
import functions.Callback
import kotlinx.serialization.json.Json
import runtime.ReadableValue
import top.valromex.donghova.features.player.data.SubtitleSettings

/** Persist subtitle settings to SharedPreferences + update state. */
class SubtitleSettingsSaver(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val textSize: Float,
    @JvmField val stateFlow: ReadableValue,
) : Callback {

    override fun invoke(): Any? {
        val options = PlayerDefaults.options
        // Settings are read from stateFlow, but the state replaced is viewModel.uiState, whose
        // other fields keep their current values.
        val cur = (stateFlow.value as TvPlayerState).subtitleSettings
        val updated = cur.copy(textSize = textSize)
        val state = viewModel.uiState
        state.replace(null, (state.value as TvPlayerState).copy(subtitleSettings = updated))
        val companion = SubtitleSettings.Companion
        val context: Context = viewModel.context
        // Mode 0 is MODE_PRIVATE; apply() updates the in-memory preferences at once and writes to
        // disk in the background.
        context.getSharedPreferences("donghova_prefs", 0).edit()
            .putString("sub_settings", Json.Default.encodeToString(companion.serializer(), updated)).apply()
        return Unit
    }
}
