/*
 * Envelope whose data field is null when the payload omits it.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
data class LockedPlansDto(
    val data: LockedPlansInner? = null,
)
