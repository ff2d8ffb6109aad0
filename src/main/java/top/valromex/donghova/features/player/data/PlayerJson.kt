/*
 * The Json used for player values kept as text in the player prefs (such as the track choice under
 * "sub_choice"): JsonHolder's.
 */
package top.valromex.donghova.features.player.data

import app.config.JsonHolder

object PlayerJson { val json = JsonHolder.json }
