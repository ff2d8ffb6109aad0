/*
 * Reply of payments/free-checkout; nothing reads its fields.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
class FreeCheckoutDto
