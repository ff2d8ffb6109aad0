/*
 * The Json used for player values kept as text in the player prefs (such as the track choice under
 * "sub_choice").
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.json.Json

object PlayerJson {
    val json = Json { ignoreUnknownKeys = true }
}
