/*
 * Reconciles the applied player profile with the server's profile list and decides which profile,
 * if any, to apply. A failed list or settings load only flushes the store with nulls. Otherwise,
 * the store's flushed profile and its paused flag shape the merged list written to state. The
 * applied profile is replaced only when it vanished remotely or, soon after start, when the server
 * differs.
 */
package app.player.ui2

import top.valromex.donghova.features.playerprofile.data.FetchSuccess
import top.valromex.donghova.features.playerprofile.data.ProfileList

internal suspend fun PlayerViewModel.syncProfiles() {
    if (!profileRepository.listProfiles()) {
        profileStore.flushChanges(null, null)
        return
    }
    val list = (profileRepository.loadSettings() as? FetchSuccess)?.value as? ProfileList
    if (list == null) {
        profileStore.flushChanges(null, null)
        return
    }
    val remote = list.active
    val current = stateFlow.value
    val before = current.appliedProfile
    // A non-null result replaces its matching list entry and is applied before any remote profile.
    val saved = profileStore.flushChanges(before, remote)
    val paused = profileStore.paused
    val merged =
        list.profiles.map { profile ->
            when {
                profile.id == saved?.id -> saved
                paused && profile.id == before?.id -> profile.copy(settings = before?.settings ?: profile.settings)
                else -> profile
            }
        }
    stateFlow.value =
        current.copy(
            profiles = merged,
            activeProfileId = remote?.id ?: current.activeProfileId
        )
    if (before != null && list.profiles.none { it.id == before.id }) {
        if (remote != null) {
            applyProfile(remote)
        } else {
            stateFlow.value =
                stateFlow.value.copy(
                    subtitleSettings = resolveSubtitleSettings(prefs),
                    choices = profileStore.buildSettings(null)
                )
        }
        return
    }
    if (subtitleAutoSelect) return
    // True only within 8000 ms of startTimeMillis, so a sync ending 5 s after start may still
    // switch profiles.
    val fetchedLate = System.currentTimeMillis() - startedAt < 8000L
    when {
        saved != null -> applyProfile(saved)
        remote != null && fetchedLate && !paused &&
            before?.id != remote.id -> applyProfile(remote)
        remote != null && fetchedLate && !paused &&
            before?.id == remote.id &&
            before?.settings != remote.settings -> applyProfile(remote)
    }
}
