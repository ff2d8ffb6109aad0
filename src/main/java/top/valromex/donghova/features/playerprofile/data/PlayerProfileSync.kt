/*
 * Sends a user's pending settings to the server as a partial JSON patch while holding the
 * repository mutex, so it cannot overlap other work under that lock.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.coroutines.sync.withLock

/**
 * Push local pending settings to the server (sync).
 */
internal suspend fun PlayerProfileRepository.syncProfile(userId: String) {
    mutex.withLock {
        // Missing pending data or a failed ownership check ends the call before the server is
        // contacted.
        val pending = getPending(userId) ?: return
        if (!checkOwnership(userId, pending)) return

        val partial = SettingsMerger.toJson(pending)
        when (val result = remoteApi.patchSettings(userId, partial)) {
            is FetchSuccess -> {
                val serverSettings = result.value.settings
                // The server's returned settings are passed along with the pending copy that was
                // sent.
                sendPending(userId, serverSettings, pending)
            }

            is ProfileErr -> handleResult(userId, result.error)
        }
    }
}
