/*
 * Wraps a list of plan entries for kotlinx.serialization.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

/**
 * An absent data field decodes as an empty list.
 */
@Serializable
internal data class PlansDto(
    val data: List<PlanDto> = emptyList()
)
