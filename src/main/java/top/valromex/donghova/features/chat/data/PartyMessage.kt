package top.valromex.donghova.features.chat.data

import kotlinx.serialization.json.JsonObject

/** A raw JSON message received from the party. */
data class PartyMessage(
    val json: JsonObject,
) : ChatEvent {
    /**
     * Prints the full JSON payload under the name Message.
     */
    override fun toString(): String = "Message(json=$json)"
}
