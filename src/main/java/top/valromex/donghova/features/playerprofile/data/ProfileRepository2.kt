/*
 * Passes remote profile calls through, merging successful results into the cache with
 * mergeProfiles and returning errors unchanged. deleteProfile prefers a non-empty cached list,
 * applying staged edits and refreshing the cache's name and settings maps.
 */
package top.valromex.donghova.features.playerprofile.data

/**
 * [ProfileDataSource] that goes through [ProfileRepository] and merges its results
 * into the [PlayerProfileRepository] cache.
 */
internal class ProfileRepository2(
    private val remote: ProfileRepository,
    private val cache: PlayerProfileRepository,
) : ProfileDataSource {

    override suspend fun listProfiles(): Boolean =
        remote.listProfiles()

    override suspend fun loadSettings(): FetchApiResult<ProfileList> {
        cache.fetchUserId()
        val state = remote.loadSettings()
        return when (state) {
            is FetchSuccess -> FetchSuccess(cache.mergeProfiles(state.value))
            is ProfileErr -> state
        }
    }

    /**
     * The one saved profile is wrapped in a one-item ProfileList so it can be merged, then the
     * first merged entry is taken back out.
     */
    override suspend fun saveSettings(id: String): FetchApiResult<PlayerProfile> =
        when (val state = remote.saveSettings(id)) {
            is FetchSuccess -> FetchSuccess(cache.mergeProfiles(ProfileList(listOf(state.value))).profiles.first())
            is ProfileErr -> state
        }

    override suspend fun deleteProfile(id: Long): ProfileList? {
        cache.fetchUserId()

        // A false from listProfiles ends the call with null before any cache is read.
        if (!remote.listProfiles()) return null

        // A non-empty cached list is returned with staged edits applied; otherwise ask the remote.
        val cachedProfiles = remote.getCachedProfile()?.takeIf { it.profiles.isNotEmpty() }
        if (cachedProfiles != null) {
            return cachedProfiles.copy(
                profiles = cachedProfiles.profiles.map {
                    cache.namesCache[it.id] = it.name
                    val staged = cache.getPending(it.id)
                    // Staged fields supply their to values as overrides; with no staged edit the
                    // profile keeps its own settings.
                    val base = if (staged == null) it.settings else
                        SettingsMerger.applyOverrides(it.settings, staged.fields.mapValues { e -> e.value.to })
                    cache.settingsCache[it.id] = base
                    if (staged != null) {
                        if (it.id !in cache.jobs) { // not already in flight
                            // Staged ids with no running job are marked rejected and retried after
                            // debounceMillis.
                            cache.rejectedIds.add(it.id)
                            cache.scheduleRetry(it.id, cache.debounceMillis)
                        }
                    }
                    it.copy(settings = base)
                }
            )
        }
        // Reached only when the cached list is missing or empty.
        return remote.deleteProfile(id)?.let { cache.mergeProfiles(it) }
    }
}
