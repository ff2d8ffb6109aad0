/*
 * Serializable generic wrapper pairing an optional success flag with an optional payload.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class ProfileEnvelope<T>(
    val success: Boolean? = null,
    val data: T? = null,
)
