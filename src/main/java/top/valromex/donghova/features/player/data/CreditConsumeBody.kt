package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks to spend credit for [seconds] of watching [contentId]. */
@Serializable
data class CreditConsumeBody(
    @SerialName("content_id") val contentId: String,
    val seconds: Int,
)
