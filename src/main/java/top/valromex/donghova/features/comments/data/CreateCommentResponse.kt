/*
 * Reply of posting a comment; nothing reads its fields.
 */
package top.valromex.donghova.features.comments.data

import kotlinx.serialization.Serializable

@Serializable
class CreateCommentResponse
