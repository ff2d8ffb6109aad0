/*
 * Decoded gateway flags: absent sepal defaults true, absent zarinpal false.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
data class GatewaysInner(
    val sepal: Boolean = true,
    val zarinpal: Boolean = false,
)
