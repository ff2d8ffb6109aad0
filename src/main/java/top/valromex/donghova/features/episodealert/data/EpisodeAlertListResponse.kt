/*
 * Every episode alert of the user; nothing reads its fields.
 */
package top.valromex.donghova.features.episodealert.data

import kotlinx.serialization.Serializable

@Serializable
class EpisodeAlertListResponse
