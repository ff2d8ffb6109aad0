/*
 * Holds the player screen's state for one content id and turns profile choices and setting changes
 * into that state. Construction reads the id and party flag from saved state, seeds a state flow
 * from stored subtitle settings and the no-profile config, then starts a startup task and an
 * episode load in viewModelScope. applyProfile, updateSetting and selectSubtitle each read
 * stateFlow.value, build a copy and write it back. Settings go to the prefs and profile stores
 * that profileStore shares, and the profile repository is flushed when the view model is cleared.
 */
package app.player.ui2

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.quality.QualityParser
import app.ui.icon.findSubtitleEntry
import top.valromex.donghova.features.player.data.EmbeddedTrack
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.player.data.PlayerJson as PrefsJson
import top.valromex.donghova.features.player.data.QualityOptions
import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.player.data.TrackChoice
import top.valromex.donghova.features.playerprofile.data.AutoNext
import top.valromex.donghova.features.playerprofile.data.LookChange
import top.valromex.donghova.features.playerprofile.data.NoChange
import top.valromex.donghova.features.playerprofile.data.PlayerChoices as PlayerConfig
import top.valromex.donghova.features.playerprofile.data.PlayerProfile
import top.valromex.donghova.features.playerprofile.data.PlayerProfileRepository
import top.valromex.donghova.features.playerprofile.data.PlayerSetting
import top.valromex.donghova.features.playerprofile.data.ProfileDataSource
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer
import top.valromex.donghova.features.playerprofile.data.ProfileUpdater
import top.valromex.donghova.features.playerprofile.data.QualityChange
import top.valromex.donghova.features.playerprofile.data.Resize
import top.valromex.donghova.features.playerprofile.data.Speed
import top.valromex.donghova.features.playerprofile.data.TrackChange

@HiltViewModel
class PlayerViewModel @Inject constructor(
    val playerApi: PlayerApi,
    val analytics: Analytics,
    val profileRepository: ProfileDataSource,
    val profileStore: ProfileUpdater,
    saved: SavedStateHandle,
    ) : ViewModel() {

    /**
     * At most one episode load is kept here; load cancels the stored job before starting another.
     */
    var loadJob: Job? = null
    var startLogged: Boolean = false
    var completionLogged: Boolean = false

    /** Set once a watch response has come back; later episode loads then skip the profile fetch. */
    var autoPlay: Boolean = false

    /** While set, a profile sync keeps the applied profile instead of switching to the remote one. */
    var subtitleAutoSelect: Boolean = false

    /** Set once the viewer has picked a profile in the profile panel. */
    var profileSwitching: Boolean = false

    /** The profile applied and the id active before the panel's switch, put back if the server refuses it. */
    private var undo: Pair<PlayerProfile?, String?> = null to null

    /**
     * The route argument is URL-decoded as UTF-8; a missing argument becomes an empty id, which is
     * still passed to load.
     */
    val contentId: String = URLDecoder.decode(saved.get<String>("id") ?: "", "UTF-8")
    val prefs: PlayerPrefsRepository = profileStore.prefs
    val playerProfiles: PlayerProfileRepository = profileStore.repository

    /**
     * Starts with stored subtitle settings and the config for no profile, so the UI has values
     * before any profile is applied.
     */
    val stateFlow = MutableStateFlow(
        TvPlayerState(
            subtitleSettings = subtitleSettingsOf(prefs),
            choices = profileStore.buildSettings(null),
        )
    )
    val uiState: StateFlow<TvPlayerState> = stateFlow.asStateFlow()

    /**
     * Party mode is on whenever the party argument holds a non-blank value; a missing or blank
     * argument means off.
     */
    val isParty: Boolean = !(saved.get<String>("party") ?: "").isBlank()

    /**
     * Properties declared below this block, such as startedAt, are not yet set while it runs.
     */
    init {
        viewModelScope.launch { PlayerStartup(this@PlayerViewModel) }
        load(contentId)
    }

    /**
     * Wall-clock time in milliseconds at the moment construction reached this property.
     */
    val startedAt: Long = System.currentTimeMillis()

    override fun onCleared() {
        playerProfiles.retryPending()
    }

    /**
     * Switches the screen to a profile: chooses a video file, replaces subtitle settings and
     * config, clears any notice and increments profileRevision on every call, even for the same
     * profile, then may select a subtitle.
     */
    fun applyProfile(profile: PlayerProfile) {
        val current = stateFlow.value
        val quality = profile.settings.quality
        val qualityOptions = prefs.getPlayerPrefs()
        // Files without a URL can never be chosen.
        val files = current.qualities.filter { !it.fileUrl.isNullOrBlank() }
        val currentUrl = current.videoUrl
        // Profile quality first, then the saved preference, the primary file and finally the highest quality;
        // a file that is already playing is not switched to again.
        val target = (ProfileSettingsNormalizer.selectVideoFile(files, quality)
            ?: QualityOptions.pickClosestOption(qualityOptions.quality, ArrayList(files.map { it.quality }))
                ?.let { match -> files.firstOrNull { it.quality.equals(match, ignoreCase = true) } }
            ?: files.firstOrNull { it.isPrimary }
            ?: files.maxByOrNull { QualityParser.parse(it.quality) })
            ?.takeIf { it.fileUrl != currentUrl }
        val config = profileStore.buildSettings(profile)
        val profileId = profile.id
        val subtitleSettings = ProfileSettingsNormalizer.toSubtitleSettings(profile.settings.subtitle)
        val revision = current.profileApplyToken + 1
        // A null target, meaning no usable file or the chosen file is already playing, keeps the
        // current videoUrl. Example: with files 480p, 720p (primary) and 1080p, when neither
        // pickFile nor the saved preference matches, 720p is chosen; if 720p is already the
        // current URL, nothing changes.
        stateFlow.value = current.copy(
            videoUrl = target?.fileUrl ?: currentUrl,
            subtitleSettings = subtitleSettings,
            choices = config,
            message = null,
            activeProfileId = profileId,
            appliedProfile = profile,
            profileApplyToken = revision,
        )
        // The subtitle is picked from the tracks of the state read at the start, using the new
        // config's choice, and is loaded only if it differs from the selected one; this runs after
        // the state write so selectSubtitle copies the new state.
        val entry = findSubtitleEntry(current.subtitleTracks, config.track)
            ?.takeIf { it.id != current.activeSubtitleId }
        if (entry != null) {
            selectSubtitle(entry)
        }
    }

    /** True when an embedded track or a loaded subtitle is Persian by language code or label. */
    fun hasPersianTrack(tracks: ArrayList<EmbeddedTrack>): Boolean {
        for (track in tracks) {
            // A track counts when its language is Persian; otherwise its label must contain one of
            // two fixed substrings, the second compared ignoring case, or the loop moves on.
            if (!ProfileSettingsNormalizer.isPersianLanguage(track.language)) {
                val label = track.label ?: ""
                if (!label.contains("\u0641\u0627\u0631\u0633\u06cc") &&
                    !label.contains("persian", ignoreCase = true)
                ) continue
            }
            return true
        }
        // Loaded subtitles are checked the same way only when no embedded track matched; a null
        // label counts as empty.
        for (entry in stateFlow.value.subtitleTracks) {
            if (!ProfileSettingsNormalizer.isPersianLanguage(entry.language)) {
                val label = entry.displayLabel ?: ""
                if (!label.contains("\u0641\u0627\u0631\u0633\u06cc") &&
                    !label.contains("persian", ignoreCase = true)
                ) continue
            }
            return true
        }
        return false
    }

    fun load(id: String) {
        // Cancels any earlier load before launching, so loadJob only ever refers to the latest
        // id's loader.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { with(EpisodeLoader(this@PlayerViewModel, id)) { load() } }
    }

    /** The viewer's own profile choice keeps its subtitle: later syncs no longer switch profiles. */
    fun autoSelectSubtitle() {
        subtitleAutoSelect = true
    }

    /** Keeps what [activateProfile] puts back when the server refuses the switch. */
    fun undoPreviousProfile(profile: PlayerProfile?, id: String?) {
        undo = profile to id
    }

    /** Makes profile [id] the server's active one through ProfileApplier (its notice, or the undo). */
    suspend fun activateProfile(id: String) {
        val profile = stateFlow.value.profiles.find { it.id == id } ?: return
        ProfileApplier(this, id, profile, undo.first, undo.second).run()
    }

    /** [updateSetting] under the name the watch screen's actions call it by. */
    fun dispatchAction(change: PlayerSetting) = updateSetting(change)

    /**
     * Speed, resize and look are always stored locally; quality, subtitle choice and auto-next
     * only while no profile is active. With an active profile the change is applied to it.
     */
    fun updateSetting(change: PlayerSetting) {
        val activeProfile = stateFlow.value.appliedProfile
        val store = profileStore
        // The store is marked as changed on every call, NoChange included.
        store.changed = true
        val hasProfile = activeProfile != null
        when (change) {
            is LookChange -> store.prefs.setSubtitleSettings(change.after)
            is Speed -> store.prefs.setSpeed(change.value)
            is Resize -> store.prefs.setResizeMode(change.mode)
            is QualityChange -> if (!hasProfile) store.prefs.setQuality(change.label)
            is TrackChange -> if (!hasProfile) {
                // The track choice is stored as JSON text under the key sub_choice; auto-next is
                // stored as the text true or false.
                store.prefs.putRawString(
                    "sub_choice",
                    PrefsJson.json.encodeToString(TrackChoice.serializer(), change.choice),
                )
            }
            is AutoNext -> if (!hasProfile) store.prefs.putRawString("auto_next", change.enabled.toString())
            NoChange -> Unit
        }
        // Without a profile, the change is queued in pending only while collectPending is set;
        // with a profile, the repository's result may be null, which is then treated as no update.
        val updated: PlayerProfile? = if (activeProfile == null) {
            if (store.collectPending) {
                store.pending.add(change)
            }
            null
        } else {
            store.repository.applyChange(activeProfile, change)
        }
        val current = stateFlow.value
        // Quality and look changes leave the config as it was here.
        val config: PlayerConfig = when (change) {
            is Speed -> current.choices.copy(speed = change.value)
            is Resize -> current.choices.copy(resizeMode = change.mode)
            is AutoNext -> current.choices.copy(autoNext = change.enabled)
            is TrackChange -> current.choices.copy(track = change.choice)
            else -> current.choices
        }
        // Only a profile update refreshes preferPersian, taken from the updated profile's subtitle
        // settings.
        val newConfig = if (updated != null) {
            config.copy(preferPersian = updated.settings.subtitle.preferPersian)
        } else {
            config
        }
        val profile = updated ?: current.appliedProfile
        // The list entry with the updated profile's id gets the new settings so the list and the
        // active profile agree; other entries stay unchanged.
        val profiles = if (updated != null) {
            current.profiles.map {
                if (it.id == updated.id) it.copy(settings = updated.settings) else it
            }
        } else {
            current.profiles
        }
        // State is read again after the stores are written, then config, profiles and active
        // profile are replaced in a single write.
        stateFlow.value = current.copy(
            choices = newConfig,
            profiles = profiles,
            appliedProfile = profile,
        )
    }

    /** Shows new subtitle settings at once and keeps them in the prefs and the active profile. */
    fun updateSubtitleSettings(settings: SubtitleSettings) {
        val before = stateFlow.value.subtitleSettings
        stateFlow.value = stateFlow.value.copy(subtitleSettings = settings)
        updateSetting(LookChange(before, settings))
    }

    /** Drops the notice once the screen has shown it. */
    fun clearNotice() {
        stateFlow.value = stateFlow.value.copy(message = null)
    }

    fun selectSubtitle(entry: SubtitleEntry) {
        // Entries without an id are ignored; otherwise the id is marked selected at once and its
        // loader runs in the background.
        val id = entry.id ?: return
        stateFlow.value = stateFlow.value.copy(activeSubtitleId = id)
        viewModelScope.launch { fetchSubtitleVtt(id) }
    }

    companion object {
        fun subtitleSettingsOf(prefs: PlayerPrefsRepository): SubtitleSettings = resolveSubtitleSettings(prefs)
    }
}

/**
 * One minute, used by periodicRefreshLoop both for its first wait and between runs.
 */
internal const val PERIODIC_REFRESH_MS: Long = 60000L
