/*
 * Wraps deleteProfile in a suspend block that deletes only when launched.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.coroutines.CoroutineScope

fun PlayerProfileRepository.deleteProfileCoroutine(profileName: String): suspend CoroutineScope.() -> Unit = {
    deleteProfile(profileName)
}
