/*
 * The referral code payload of ReferralCodeWrap; nothing reads its fields.
 */
package top.valromex.donghova.features.coins.data

import kotlinx.serialization.Serializable

@Serializable
class ReferralCodeDto
