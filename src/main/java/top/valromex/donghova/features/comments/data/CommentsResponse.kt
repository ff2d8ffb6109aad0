/*
 * Reply of an anime's comment list; nothing reads its fields.
 */
package top.valromex.donghova.features.comments.data

import kotlinx.serialization.Serializable

@Serializable
class CommentsResponse
