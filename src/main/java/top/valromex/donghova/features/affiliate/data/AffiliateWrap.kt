/*
 * Reply of affiliates/me; nothing reads its fields.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
class AffiliateWrap
