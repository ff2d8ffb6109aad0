/*
 * Defines the serializable JSON body sent to create a comment, mapping camelCase properties to
 * snake_case keys through SerialName.
 */
package top.valromex.donghova.features.comments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only animeId and content must be given; isSpoiler defaults to false, and parentId and the three
 * captcha fields default to null.
 */
@Serializable
data class CreateCommentBody(
    @SerialName("anime_id") val animeId: String,
    val content: String,
    @SerialName("is_spoiler") val isSpoiler: Boolean = false,
    @SerialName("parent_id") val parentId: String? = null,
    @SerialName("captcha_id") val captchaId: String? = null,
    @SerialName("captcha_answer") val captchaAnswer: String? = null,
    @SerialName("captcha_nonce") val captchaNonce: String? = null,
)
