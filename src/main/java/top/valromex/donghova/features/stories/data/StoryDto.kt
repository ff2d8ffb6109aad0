/*
 * One story of StoryListDto; nothing reads its fields.
 */
package top.valromex.donghova.features.stories.data

import kotlinx.serialization.Serializable

@Serializable
class StoryDto
