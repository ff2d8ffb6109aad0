/*
 * Reply of enabling, disabling or reading one anime's episode alert; nothing reads its fields.
 */
package top.valromex.donghova.features.episodealert.data

import kotlinx.serialization.Serializable

@Serializable
class EpisodeAlertResponse
