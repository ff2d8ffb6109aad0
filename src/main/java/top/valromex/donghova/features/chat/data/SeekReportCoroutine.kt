package top.valromex.donghova.features.chat.data

import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// After a short delay, sends the player's current position as a seek event, if a player is attached.
internal suspend fun SeekReportCoroutine(owner: PartyPlaybackSync) {
    delay(180)
    // The player is read only after the wait, so if it was detached meanwhile, nothing is sent.
    val player = owner.player
    if (player != null) {
        owner.sender.send(buildJsonObject {
            put("type", "seek")
            put("time_sec", player.s())
        })
    }
}
