/*
 * Declares a serializable record holding one string, two doubles and one long.
 */
package top.valromex.donghova.features.offline.domain

import kotlinx.serialization.Serializable

@Serializable
data class ResumeEntry(val k: String, val t: Double, val d: Double, val at: Long)
