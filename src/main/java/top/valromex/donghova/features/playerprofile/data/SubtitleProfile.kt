/*
 * Holds subtitle display settings as one immutable value that kotlinx.serialization reads and
 * writes.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Four properties take snake_case keys through SerialName, and any key missing from decoded input
 * falls back to the default shown here. Color strings and integer values are kept as given, with
 * no checks.
 */
@Serializable
data class SubtitleProfile(
    val enabled: Boolean = true,

    @SerialName("prefer_persian")
    val preferPersian: Boolean = true,

    val size: Int = 18,

    val color: String = "#FFFFFF",

    @SerialName("bg_enabled")
    val bgEnabled: Boolean = true,

    @SerialName("bg_color")
    val bgColor: String = "#000000",

    @SerialName("bg_opacity")
    val bgOpacity: Int = 65,

    val bold: Boolean = true,

    val shadow: Boolean = true,

    val font: String = "yekan",

    val position: Int = 84
)
