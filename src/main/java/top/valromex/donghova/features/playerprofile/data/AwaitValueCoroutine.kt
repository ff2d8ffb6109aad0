/*
 * Suspending extension that turns a repository settings load into a plain nullable result.
 */
package top.valromex.donghova.features.playerprofile.data

// Loads the settings and yields the value only when the load succeeded.
internal suspend fun ProfileRepository.awaitValue(): ProfileList? {
    val r = loadSettings()
    // Any result other than FetchSuccess becomes null, and its details are dropped.
    return (r as? FetchSuccess)?.value
}
