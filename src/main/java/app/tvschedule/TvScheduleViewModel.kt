package app.tvschedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.normalizePoster
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import top.valromex.donghova.features.anime.data.AnimeApi

/**
 * The week's airing schedule. The server answers with raw JSON, a "data" list of entries that each
 * carry the anime (id or anime_id, slug, title, poster_url), its weekday (0 = Saturday … 6 =
 * Friday), time and the latest season and episode numbers.
 */
@HiltViewModel
class TvScheduleViewModel @Inject constructor(
    private val api: AnimeApi
) : ViewModel() {

    private val _state = MutableStateFlow(TvScheduleState())
    val state: StateFlow<TvScheduleState> = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        _state.value = TvScheduleState(loading = true)
        viewModelScope.launch {
            _state.value = try {
                TvScheduleState(loading = false, items = parseSchedule(api.schedule()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                TvScheduleState(loading = false, error = true)
            }
        }
    }
}

/** Entries without an anime to open or with a weekday outside 0..6 are skipped. */
fun parseSchedule(json: JsonElement): List<TvScheduleItem> =
    json.jsonObject["data"]?.jsonArray.orEmpty().mapNotNull { element ->
        val o = element as? JsonObject ?: return@mapNotNull null
        fun str(key: String) = o[key]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
        fun int(key: String) = o[key]?.jsonPrimitive?.intOrNull
        val route = str("slug") ?: str("anime_id") ?: return@mapNotNull null
        val weekday = int("weekday")?.takeIf { it in 0..6 } ?: return@mapNotNull null
        TvScheduleItem(
            id = str("id") ?: route,
            route = route,
            title = str("title") ?: "",
            poster = normalizePoster(str("poster_url")),
            time = str("time"),
            weekday = weekday,
            seasonNumber = int("season_number"),
            episodeNumber = int("episode_number"),
            isNew = o["is_new"]?.jsonPrimitive?.booleanOrNull ?: false
        )
    }
