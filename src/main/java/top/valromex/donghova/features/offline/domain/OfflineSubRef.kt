/*
 * Serializable value pairing a name string with a ref string.
 */
package top.valromex.donghova.features.offline.domain

import kotlinx.serialization.Serializable

@Serializable
data class OfflineSubRef(
    val name: String,
    val ref: String
)
