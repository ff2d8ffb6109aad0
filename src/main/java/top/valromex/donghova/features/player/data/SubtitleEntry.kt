/*
 * Holds one subtitle track decoded by kotlinx.serialization, mapping snake_case keys onto optional
 * fields and picking the text to show for it.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, or false for isDefault; label " " with languageLabel "English"
 * displays "English", and blank both gives null.
 */
@Serializable
data class SubtitleEntry(
    val id: String? = null,
    val language: String? = null,
    @SerialName("language_label") val languageLabel: String? = null,
    val label: String? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    val format: String? = null,
    @SerialName("is_default") val isDefault: Boolean = false,
) {
    /** 优先使用非空白的 label，其次使用非空白的 languageLabel */
    val displayLabel: String?
        get() = label?.takeIf { it.isNotBlank() }
            ?: languageLabel?.takeIf { it.isNotBlank() }
}
