/*
 * The record ProfileCache keeps in memory and in preferences: one user's profile list.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

object PlayerProfileCache {
    @Serializable
    data class Entry(val user: String, val list: ProfileList)
}
