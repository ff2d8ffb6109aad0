/*
 * Holds one subscription offer as decoded by kotlinx.serialization, mapping snake_case JSON keys
 * onto Kotlin properties.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes: strings become empty,
 * numbers zero, lists empty, and code plus the date strings stay null.
 */
@Serializable
data class OfferDto(
    val id: String = "",
    val kind: String = "",
    val value: Int = 0,
    @SerialName("bonus_days") val bonusDays: Int = 0,
    @SerialName("plan_ids") val planIds: List<String> = emptyList(),
    @SerialName("plan_names") val planNames: List<String> = emptyList(),
    val code: String? = null,
    val title: String = "",
    val body: String = "",
    val label: String = "",
    @SerialName("valid_from") val validFrom: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    val status: String = "",
    @SerialName("dismissed_at") val dismissedAt: String? = null,
)
