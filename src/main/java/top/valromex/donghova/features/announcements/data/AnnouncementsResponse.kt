/*
 * One page of announcements; nothing reads its fields.
 */
package top.valromex.donghova.features.announcements.data

import kotlinx.serialization.Serializable

@Serializable
class AnnouncementsResponse
