/*
 * Serializable set of FieldChange entries keyed by string, with a Long stamp and an optional user.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class Pending(
    val fields: Map<String, FieldChange>,
    val at: Long,
    val user: String? = null,
)
