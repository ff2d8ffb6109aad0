/*
 * Reply of a transfer or withdraw request; nothing reads its fields.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
class PayoutResultWrap
