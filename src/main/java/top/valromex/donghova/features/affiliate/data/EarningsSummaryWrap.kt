/*
 * Reply of affiliates/me/summary; nothing reads its fields.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
class EarningsSummaryWrap
