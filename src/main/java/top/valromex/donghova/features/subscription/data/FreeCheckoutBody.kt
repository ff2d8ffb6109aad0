/*
 * Request body of payments/free-checkout; nothing builds it yet.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
class FreeCheckoutBody
