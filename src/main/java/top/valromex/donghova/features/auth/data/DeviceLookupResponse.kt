/*
 * Wraps one lookup result; data stays null when the JSON key is absent.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceLookupResponse(
    val data: DeviceLookupData? = null,
)
