/*
 * Holds six optional settings, each null when absent, so a serialized value may leave any of them
 * out.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class ProfileLocal(
    val track: LocalTrack? = null,
    val brightness: LocalBrightness? = null,
    val font: LocalFont? = null,
    val place: LocalPlace? = null,
    val aspect: LocalAspect? = null,
    val quality: String? = null
)
