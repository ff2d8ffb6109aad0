/*
 * Reply of an episode's download link; nothing reads its fields.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
class DownloadLinkWrapDto
