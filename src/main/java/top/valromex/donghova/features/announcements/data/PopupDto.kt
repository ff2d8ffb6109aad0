/*
 * Holds one popup announcement decoded with kotlinx.serialization, mapping snake_case keys such as
 * repeat_hours onto properties; every field has a default, so absent keys decode without error.
 */
package top.valromex.donghova.features.announcements.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, properties still equal to their defaults are left out when
 * encoding.
 */
@Serializable
data class PopupDto(
    val id: String = "",
    val title: String = "",
    val body: String = "",
    val audience: String = "all",
    @SerialName("repeat_hours")
    val repeatHours: Int = 0,
    @SerialName("allow_never")
    val allowNever: Boolean = false,
    @SerialName("button_label")
    val buttonLabel: String? = null,
    @SerialName("button_url")
    val buttonUrl: String? = null,
    val version: Int = 0,
    @SerialName("created_at")
    val createdAt: String? = null,
)
