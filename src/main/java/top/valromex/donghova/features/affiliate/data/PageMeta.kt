/*
 * Holds paging metadata whose total stays null when the JSON omits it.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
data class PageMeta(
    val total: Long? = null,
)
