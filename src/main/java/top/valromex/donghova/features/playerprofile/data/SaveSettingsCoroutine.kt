/*
 * Builds a deferred block; the profile's settings are read and saved only when a scope runs it.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.coroutines.CoroutineScope

fun PlayerProfileRepository.saveSettingsCoroutine(
    profileName: String,
    profile: PlayerProfile,
): suspend CoroutineScope.() -> Unit = {
    store.saveSettings(profileName, profile.settings)
}
