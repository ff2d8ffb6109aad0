/*
 * Defines the serializable body for editing a comment: its new content and spoiler flag.
 */
package top.valromex.donghova.features.comments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isSpoiler is sent under the is_spoiler key and defaults to false.
 */
@Serializable
data class EditCommentBody(
    val content: String,
    @SerialName("is_spoiler") val isSpoiler: Boolean = false,
)
