/*
 * One trailer of TrailerListDto; nothing reads its fields.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
class TrailerDto
