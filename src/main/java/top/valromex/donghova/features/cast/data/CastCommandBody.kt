/*
 * Serializable cast command payload: a required type string with optional media, playback and
 * volume fields, and subtitleUrl carried under the subtitle_url key.
 */
package top.valromex.donghova.features.cast.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except type defaults to null, so decoding accepts input where those keys are absent.
 */
@Serializable
data class CastCommandBody(
    val type: String,
    val url: String? = null,
    val title: String? = null,
    val poster: String? = null,
    @SerialName("subtitle_url") val subtitleUrl: String? = null,
    val position: Double? = null,
    val action: String? = null,
    val time: Double? = null,
    val volume: Double? = null,
)
