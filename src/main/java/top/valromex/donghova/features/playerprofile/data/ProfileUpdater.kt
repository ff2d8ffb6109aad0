/*
 * Records player setting changes in order and replays them onto a profile through the saver's
 * applyChange. flushChanges empties the list even when it returns null, so a drained change is not
 * replayed by a later flush. buildSettings reads a profile's settings plus its local state, or the
 * device preferences when there is no profile.
 */
package top.valromex.donghova.features.playerprofile.data

import top.valromex.donghova.features.player.data.HdrLevel
import top.valromex.donghova.features.player.data.PlayerJson
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.player.data.TrackChoice

/** Builds player choices and applies recorded setting changes to a profile. */
class ProfileUpdater internal constructor(
    val prefs: PlayerPrefsRepository,
    val repository: PlayerProfileRepository,
) {
    /** Whether setting changes are being recorded; cleared by [flushChanges]. */
    var collectPending = true

    /** Set by the view model on every setting change. */
    var changed: Boolean = false

    var paused: Boolean = false
        internal set

    /** Setting changes recorded in the current session, in order; applied by [flushChanges]. */
    val pending = mutableListOf<PlayerSetting>()

    /** Stops collecting and drains the recorded changes. When there is no [before] but
     *  an [after] and something was recorded, returns [after] with the changes applied;
     *  otherwise returns null. */
    fun flushChanges(before: PlayerProfile?, after: PlayerProfile?): PlayerProfile? {
        collectPending = false
        // Copied before clearing so the replay below works on a snapshot of what was recorded.
        val drained = pending.toList()
        pending.clear()
        if (before != null || after == null || drained.isEmpty()) return null
        var updated: PlayerProfile = after
        // Each change applies to the previous result, so for [QualityChange, LookChange] the look
        // is applied to the profile already carrying the new quality.
        drained.forEach { change -> updated = repository.applyChange(updated, change) }
        return updated
    }

    /**
     * Builds the player choices: from the profile's settings and its local state when a
     * profile is given, else from the device's stored preferences.
     */
    fun buildSettings(profile: PlayerProfile?): PlayerChoices =
        if (profile != null)
            SettingsMerger.buildChoices(profile.settings, repository.getLocalState(profile.id))
        else
            defaultSettings(prefs)

    private fun defaultSettings(device: PlayerPrefsRepository): PlayerChoices {
        val stored = device.getPlayerPrefs()
        val speed = stored.speed ?: 1.0f
        // Only accept a stored resize mode that is still supported.
        val resizeMode = stored.resizeMode?.takeIf { it in SettingsMerger.supportedResizeModes } ?: 0
        val hdr = HdrLevel.findByCode(stored.hdr)
        // Auto-next stays on unless the stored string is exactly false, so a missing key means on.
        val autoNext = device.getRawString("auto_next") != "false"
        val subChoice = device.getRawString("sub_choice")?.let {
            // A malformed stored choice decodes to null instead of throwing.
            runCatching { PlayerJson.json.decodeFromString(TrackChoice.serializer(), it) }.getOrNull()
        }
        return PlayerChoices(speed, resizeMode, hdr, stored.brightness, 1.0f, 10000L, autoNext, null, subChoice)
    }
}
