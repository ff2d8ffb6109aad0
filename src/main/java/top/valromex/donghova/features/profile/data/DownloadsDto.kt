/*
 * Reply of downloads/my; nothing reads its fields.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.Serializable

@Serializable
class DownloadsDto
