/*
 * Holds a party room's host, episode and chat and control settings.
 */
package top.valromex.donghova.features.chat.data

data class PartyRoom(
    val id: String,
    @JvmField val code: String,
    val title: String,
    val hostId: String,
    val hostName: String,
    val episodeId: String,
    val chatLocked: Boolean,
    val everyoneControls: Boolean,
    val max: Int
)
