/*
 * Reply of coins/balance; nothing reads its fields.
 */
package top.valromex.donghova.features.coins.data

import kotlinx.serialization.Serializable

@Serializable
class CoinsBalanceWrap
