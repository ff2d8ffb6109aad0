/*
 * One episode's file in a batch download; nothing reads its fields.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

@Serializable
class BatchDownloadItemDto
