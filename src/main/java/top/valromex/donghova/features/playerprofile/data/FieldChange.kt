/*
 * Serializable pair of a field's new JSON primitive (to) and its earlier primitives (was).
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class FieldChange(
    val to: kotlinx.serialization.json.JsonPrimitive,
    val was: List<kotlinx.serialization.json.JsonPrimitive>,
)
