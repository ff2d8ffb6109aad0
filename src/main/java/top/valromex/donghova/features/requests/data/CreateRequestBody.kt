/*
 * Serializable payload for a new request: a required title, plus a mal_url link and a description
 * that may be left null.
 */
package top.valromex.donghova.features.requests.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateRequestBody(
    val title: String,
    @SerialName("mal_url") val malUrl: String? = null,
    val description: String? = null
)
