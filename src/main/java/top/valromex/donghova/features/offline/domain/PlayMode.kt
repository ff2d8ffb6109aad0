/*
 * Serializable play settings holding a shuffle flag and a raw repeat string, which repeatMode
 * matches against each FontChange entry's value on every read.
 */
package top.valromex.donghova.features.offline.domain

import media.FontChange
import kotlinx.serialization.Serializable

@Serializable
data class PlayMode(
    val shuffle: Boolean = false,
    val repeat: String = "off"
) {
    // Unknown repeat values fall back to Off
    val repeatMode: FontChange
        get() = FontChange.entries.find { it.value == repeat } ?: FontChange.Off
}
