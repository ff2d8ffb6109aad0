package app.media.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import cast.CastSessionClient
import http.client.A_2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import top.valromex.donghova.features.player.data.SubtitleSettings

@HiltViewModel
class PlayerViewModel @Inject internal constructor(
    internal val receiver: CastSessionClient,
    @JvmField val client: A_2,
    @ApplicationContext ctx: Context,
) : ViewModel() {

    /**
     * The id of the play last loaded; SubtitleLoader compares it with its play's id to drop stale
     * results. Writes here are not observable.
     */
    @JvmField var position: Long = 0L

    /**
     * Public and mutable so that SubtitleLoader can publish parsed lines into it.
     */
    @JvmField val _subtitles = MutableStateFlow<List<Any>>(emptyList())
    val subtitles: StateFlow<List<Any>> = _subtitles.asStateFlow()

    /**
     * Loaded once per ViewModel instance, using the application context.
     */
    val settings = SubtitleSettings.loadSettings(ctx)
}
