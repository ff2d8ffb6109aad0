/*
 * Keeps per-profile player settings changes on the device and syncs them to a remote profile
 * service. applyChange computes the new settings, stores device-only state under "pp_local" and a
 * per-field pending diff under "pp_pending" in prefs, then schedules a debounced sync.
 * syncProfile, serialized by a mutex, reloads remote settings, merges the pending overrides
 * through SettingsMerger and pushes the result, then either trims what was confirmed (sendPending)
 * or hands the error to handleResult, which retries with backoff or applies the settings to the
 * player locally. Every outcome is published as a SaveNotice on eventFlow, with message text
 * throttled per kind. The caches and the job map are plain HashMaps read and written by both
 * callers and coroutines launched in scope.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer.defaultSettings
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer.fontDisplayName
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer.fontFamilies
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer.isFontFamilyAvailable
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer.normalizeQuality
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer.sanitize as normalizeSettings

class PlayerProfileRepository(
    val remoteApi: ProfileRepository,
    private val prefs: PlayerPrefsRepository,
    val scope: CoroutineScope
) {
    /**
     * Stamped onto each new Pending; getPending hides records stamped with a different user.
     * Refreshed by fetchUserId and checkOwnership.
     */
    var userId: String? = null
    /**
     * Wall-clock milliseconds used for Pending.at, the 30-day pending expiry and notice
     * throttling.
     */
    private val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * Delay before the first sync after a change; a newer change inside this window restarts the
     * timer because scheduleRetry cancels the previous job first.
     */
    val debounceMillis = 900L
    /**
     * Backoff for Server and Network errors, indexed by the retry count and clamped to the last
     * entry: failures 1 to 6 wait 3s, 10s, 30s, 120s, 120s, 120s.
     */
    private val retryDelays = listOf(3_000L, 10_000L, 30_000L, 120_000L)

    /**
     * The extra buffer lets tryEmit succeed without suspending while collectors lag; with no
     * collectors, notices are not kept.
     */
    private val events = MutableSharedFlow<SaveNotice>(extraBufferCapacity = 32)
    val eventFlow = events.asSharedFlow()

    /**
     * Lenient decoding lets stored JSON with extra or coerced fields still load; any remaining
     * decode failure is caught by the loaders and read as an empty map.
     */
    private val json: Json = Json(builderAction = {
        ignoreUnknownKeys = true
        coerceInputValues = true
    })
    private val pendingSerializer = MapSerializer(String.serializer(), Pending.serializer())
    private val localSerializer = MapSerializer(String.serializer(), ProfileLocal.serializer())
    /**
     * Last known effective settings per profile; resendPending and retryPending only sync profiles
     * present here, so a profile must first pass through applyChange or mergeProfiles.
     */
    val settingsCache = HashMap<String, ProfileSettings>()
    val namesCache = HashMap<String, String>()
    /**
     * At most one scheduled sync coroutine per profile; a present key means a sync is already
     * queued, which mergeProfiles and sendPending check before scheduling another.
     */
    val jobs = HashMap<String, Job>()
    /**
     * Count of consecutive transient failures per profile, cleared whenever a sync reaches the
     * server successfully.
     */
    private val retryCounts = HashMap<String, Int>()
    val rejectedIds = HashSet<String>()
    /**
     * Time each notice kind last carried a message, used by emitStatus for throttling.
     */
    private val lastEmitted = HashMap<SaveKind, Long>()
    /**
     * Serializes syncProfile bodies so two syncs never interleave their read-modify-write of the
     * pending map.
     */
    val mutex = Mutex()

    private fun cancelJob(profileId: String) {
        jobs.remove(profileId)?.cancel()
    }

    /**
     * Applies a UI change to the profile, persists device-only state, records changed fields as
     * pending and returns the profile with the new settings. Only a change that alters a flattened
     * settings value starts a remote sync; a change that touches only local state just emits a
     * Device notice.
     */
    fun applyChange(profile: PlayerProfile, change: PlayerSetting): PlayerProfile {
        val applied = applyToLocal(profile, change)
        namesCache[profile.id] = profile.name
        settingsCache[profile.id] = applied.settings

        val localMap = loadLocalStates()
        val local = localMap[profile.id] ?: ProfileLocal()
        // Removing then re-putting moves this profile to the end of insertion order; a default
        // ProfileLocal is not stored at all.
        val updatedLocalMap = LinkedHashMap(localMap).apply {
            remove(profile.id)
            if (applied.local != ProfileLocal()) put(profile.id, applied.local)
        }
        // Keep local state for at most 30 profiles
        val trimmedKeys = updatedLocalMap.keys.toList().takeLast(30)
        val trimmedMap = trimmedKeys.associateWith { updatedLocalMap.getValue(it) }
        // Null clears the prefs entry when no profile has local state left.
        prefs.putRawString("pp_local", if (trimmedMap.isEmpty()) null else json.encodeToString(localSerializer, trimmedMap))

        val current = getPending(profile.id)
        val now = clock()
        val user = userId
        // Both sides are flattened to path-to-value maps; a path counts as changed only if it
        // exists before and its value differs, so paths absent from the old settings are skipped.
        val before = with(SettingsMerger) { profile.settings.flatten() }
        val after = with(SettingsMerger) { applied.settings.flatten() }
        val fields = LinkedHashMap(current?.fields ?: emptyMap())
        var changed = false
        for ((path, value) in after) {
            val old = before[path]
            if (old == null || old == value) continue
            val existing = fields[path]
            // An already pending field keeps its history: previous values, including the target
            // that was pending, are appended once each, capped at 20. Example: pending speed
            // to=1.5 was=[1.0], then 1.5 to 2.0 gives to=2.0 was=[1.0, 1.5].
            fields[path] = if (existing != null) {
                var was = existing.was
                if (!was.contains(old)) was = (was + old).take(20)
                val lastTarget = existing.to
                if (!was.contains(lastTarget)) was = (was + lastTarget).take(20)
                FieldChange(to = value, was = was)
            } else {
                FieldChange(to = value, was = listOf(old))
            }
            changed = true
        }
        // When nothing changed the same current object is kept, which the identity check below
        // relies on.
        val pending = if (changed) Pending(fields, now, user) else current

        if (pending !== current) {
            savePending(profile.id, pending)
            scheduleRetry(profile.id, debounceMillis)
            // Sends the new settings right away, in addition to the debounced sync that reconciles
            // pending fields.
            scope.launch { remoteApi.updateSettings(profile.id, applied.settings) }
        } else if (local != applied.local) {
            emitStatus(SaveKind.Device, profile.id, applied.settings)
        }

        return profile.copy(settings = applied.settings)
    }

    /**
     * Turns a PlayerSetting into new profile settings plus device-only state, then normalizes the
     * settings.
     */
    private fun applyToLocal(profile: PlayerProfile, change: PlayerSetting): AppliedProfile {
        val local = getLocalState(profile.id)
        val settings = profile.settings
        val applied = when (change) {
            is LookChange -> {
                var subtitle = settings.subtitle
                val next = change.after
                val previous = change.before

                // Each subtitle field is copied only when it differs between the change's before
                // and after values, so untouched UI fields never overwrite profile values.
                if (next.fontSize != previous.fontSize) subtitle = subtitle.copy(size = next.fontSize.roundToInt())
                if (next.color != previous.color) subtitle = subtitle.copy(color = SettingsMerger.toHexColor(next.color))
                // Background alpha is stored as a 0-100 percentage. Example: parsed alpha 0.6
                // gives 100 - round(0.4 * 100) = 60.
                if (next.bg != previous.bg) {
                    subtitle = subtitle.copy(
                        bgColor = SettingsMerger.toHexColor(next.bg),
                        bgOpacity = 100 - ((1f - SubtitleSettings.parseColor(next.bg).alpha) * 100f).roundToInt()
                    )
                }
                if (next.bgEnabled != previous.bgEnabled) subtitle = subtitle.copy(bgEnabled = next.bgEnabled)
                if (next.bold != previous.bold) subtitle = subtitle.copy(bold = next.bold)
                if (next.shadow != previous.shadow) subtitle = subtitle.copy(shadow = next.shadow)
                // Profile font changes only to an available family, matched by display name
                // ignoring case; "yekan" is used when no display name matches.
                if (next.fontFamily != previous.fontFamily && isFontFamilyAvailable(next.fontFamily)) {
                    subtitle = subtitle.copy(
                        font = fontFamilies.firstOrNull { fontDisplayName(it).equals(next.fontFamily, ignoreCase = true) }
                            ?: "yekan"
                    )
                }

                val finalSettings = settings.copy(
                    subtitle = if (next.bottomOffset != previous.bottomOffset) {
                        subtitle.copy(position = next.bottomOffset.roundToInt())
                    } else {
                        subtitle
                    }
                )

                // An unavailable font is kept only on this device as LocalFont, with the profile's
                // current font as base; switching to an available font clears that override.
                val finalLocal = if (next.fontFamily != previous.fontFamily) {
                    local.copy(
                        font = if (isFontFamilyAvailable(next.fontFamily)) {
                            null
                        } else {
                            LocalFont(
                                family = next.fontFamily,
                                base = finalSettings.subtitle.font
                            )
                        }
                    )
                } else {
                    local
                }
                AppliedProfile(finalSettings, finalLocal)
            }

            is TrackChange -> {
                // Explicitly choosing Persian prefers it; choosing another track while Persian
                // exists turns the preference off; otherwise the stored preference stays.
                if (!change.choice.off) {
                    val nextPersian = when {
                        change.persian -> true
                        change.hasPersian -> false
                        else -> settings.subtitle.preferPersian
                    }
                    AppliedProfile(
                        settings = settings.copy(subtitle = settings.subtitle.copy(enabled = true, preferPersian = nextPersian)),
                        local = local.copy(track = LocalTrack(change.choice, nextPersian))
                    )
                } else {
                    AppliedProfile(
                        settings = settings.copy(subtitle = settings.subtitle.copy(enabled = false)),
                        local = local
                    )
                }
            }

            is QualityChange -> AppliedProfile(
                settings = settings.copy(quality = normalizeQuality(change.label)),
                local = local
            )

            is Speed -> AppliedProfile(settings.copy(playback = settings.playback.copy(speed = change.value.toDouble())), local)

            is Resize -> AppliedProfile(
                settings = settings.copy(
                    playback = settings.playback.copy(
                        resize = when (change.mode) {
                            // Mode values other than 3 and 4 map to "fit".
                            3 -> "fill"
                            4 -> "zoom"
                            else -> "fit"
                        }
                    )
                ),
                local = local
            )

            is AutoNext -> AppliedProfile(
                settings = settings.copy(playback = settings.playback.copy(autoNext = change.enabled)),
                local = local
            )

            // Reset restores only the default subtitle position and clears the device quality
            // override.
            ResetChange -> AppliedProfile(
                settings = settings.copy(
                    subtitle = settings.subtitle.copy(
                        position = defaultSettings.subtitle.position
                    )
                ),
                local = local.copy(quality = null)
            )

            else -> AppliedProfile(settings, local)
        }
        return AppliedProfile(normalizeSettings(applied.settings), applied.local)
    }

    /**
     * Called after the server accepted liveInfo: drops pending fields whose target matches what
     * was sent and keeps fields changed since, adding the sent value to their history. Whatever
     * remains is applied over the server's settings and pushed again, with a new sync scheduled if
     * none is queued.
     */
    suspend fun sendPending(profileId: String, settings: ProfileSettings, attempted: Pending) {
        retryCounts.remove(profileId)
        rejectedIds.remove(profileId)
        val current = getPending(profileId)
        val pending = current?.let { pending ->
            val fields = LinkedHashMap<String, FieldChange>()
            for ((path, field) in pending.fields) {
                val attemptedField = attempted.fields[path]
                // Example: sent speed to=2.0; pending still 2.0 is dropped, pending now 2.5 stays
                // with 2.0 added to was.
                if (attemptedField != null && attemptedField.to == field.to) continue
                fields[path] = if (attemptedField == null) {
                    field
                } else {
                    FieldChange(
                        to = field.to,
                        was = if (!field.was.contains(attemptedField.to)) {
                            (field.was + attemptedField.to).take(20)
                        } else {
                            field.was
                        }
                    )
                }
            }
            if (fields.isEmpty()) null else pending.copy(fields = fields)
        }

        savePending(profileId, pending)
        val currentSettings = pending?.let { pendingValue ->
            SettingsMerger.applyOverrides(settings, pendingValue.fields.mapValues { (_, field) -> field.to })
        } ?: settings

        if (pending != null && !jobs.containsKey(profileId)) {
            scheduleRetry(profileId, debounceMillis)
        }

        settingsCache[profileId] = currentSettings
        remoteApi.updateSettings(profileId, currentSettings)
        emitStatus(SaveKind.Saved, profileId, currentSettings)
    }

    /**
     * Maps a failed sync to an outcome. Auth keeps the pending record for a later login, NotFound
     * and unclassified errors discard it, and those three apply the cached settings to the player
     * locally; Server and Network errors schedule a backoff retry.
     */
    fun handleResult(profileId: String, error: ProfileError) {
        val settings = settingsCache[profileId] ?: ProfileSettings()
        rejectedIds.add(profileId)

        when (error.kind) {
            ErrorKind.Unauthorized -> {
                cancelJob(profileId)
                SettingsMerger.applyToPlayer(prefs, settings, getLocalState(profileId))
                emitStatus(SaveKind.Auth, profileId, settings)
            }
            ErrorKind.NotFound -> {
                cancelJob(profileId)
                savePending(profileId, null)
                SettingsMerger.applyToPlayer(prefs, settings, getLocalState(profileId))
                emitStatus(SaveKind.Gone, profileId, settings)
            }
            ErrorKind.Server, ErrorKind.Network -> {
                // First failure reads 0, stores 1 and waits retryDelays[0] = 3s; the fifth and
                // later wait 120s.
                val attemptIndex = retryCounts.getOrPut(profileId) { 0 }
                retryCounts[profileId] = attemptIndex + 1
                scheduleRetry(profileId, retryDelays[attemptIndex.coerceAtMost(retryDelays.lastIndex)])
                emitStatus(SaveKind.Retry, profileId, settings)
            }
            else -> {
                cancelJob(profileId)
                savePending(profileId, null)
                SettingsMerger.applyToPlayer(prefs, settings, getLocalState(profileId))
                emitStatus(SaveKind.Rejected, profileId, settings)
            }
        }
    }

    /**
     * Syncs, one after another in the caller's coroutine, every pending profile already in
     * settingsCache.
     */
    suspend fun resendPending() {
        loadPendingMap().keys
            .filter { it in settingsCache }
            .forEach { syncProfile(it) }
    }

    /**
     * Launches an immediate sync for each pending profile in settingsCache, replacing any
     * scheduled delayed sync.
     */
    fun retryPending() {
        loadPendingMap().keys.forEach { id ->
            if (id in settingsCache && getPending(id) != null) {
                if (id in rejectedIds) {
                    scope.launch { syncProfile(id) }
                } else {
                    cancelJob(id)
                    scope.launch { syncProfile(id) }
                }
            }
        }
    }

    /**
     * Records older than 30 days are filtered out on read; they leave prefs the next time
     * savePending rewrites the map from this filtered copy.
     */
    private fun loadPendingMap(): LinkedHashMap<String, Pending> {
        val map = prefs.getRawString("pp_pending")?.let { raw ->
            runCatching { json.decodeFromString(pendingSerializer, raw) }.getOrDefault(emptyMap())
        } ?: emptyMap()

        // Drop pending records older than 30 days
        return LinkedHashMap<String, Pending>().apply {
            map.forEach { (id, pending) ->
                if (clock() - pending.at < 30L * 24 * 60 * 60 * 1_000) put(id, pending)
            }
        }
    }

    fun getLocalState(profileId: String): ProfileLocal {
        return loadLocalStates()[profileId] ?: ProfileLocal()
    }

    private fun loadLocalStates(): Map<String, ProfileLocal> {
        return prefs.getRawString("pp_local")?.let { raw ->
            runCatching { json.decodeFromString(localSerializer, raw) }.getOrDefault(emptyMap())
        } ?: emptyMap()
    }

    /**
     * Refreshes userId from the current token.
     */
    suspend fun fetchUserId() {
        userId = remoteApi.getUserIdFromToken()
    }

    /**
     * Overlays still-pending local changes onto freshly loaded profiles, rewrites or clears each
     * pending record from the merge result, and schedules a sync for leftovers that have none
     * queued.
     */
    fun mergeProfiles(profileList: ProfileList): ProfileList {
        val profiles = profileList.profiles.map { profile ->
            namesCache[profile.id] = profile.name
            val pending = getPending(profile.id)
            if (pending == null) {
                settingsCache[profile.id] = profile.settings
                profile
            } else {
                val mergeResult = SettingsMerger.merge(profile.settings, pending)
                val nextPending = mergeResult.pending
                savePending(profile.id, nextPending)
                settingsCache[profile.id] = mergeResult.settings

                if (nextPending != null && !jobs.containsKey(profile.id)) {
                    scheduleRetry(profile.id, debounceMillis)
                }
                profile.copy(settings = mergeResult.settings)
            }
        }
        return profileList.copy(profiles = profiles)
    }

    /**
     * Refreshes userId before a sync. Without a user, the cached settings are applied locally and
     * an Auth notice is emitted; a record made by another user is skipped silently. Pending data
     * is kept in both cases.
     */
    suspend fun checkOwnership(profileId: String, pending: Pending): Boolean {
        userId = remoteApi.getUserIdFromToken()
        if (userId == null) {
            cancelJob(profileId)
            val settings = settingsCache[profileId] ?: return false
            SettingsMerger.applyToPlayer(prefs, settings, getLocalState(profileId))
            emitStatus(SaveKind.Auth, profileId, settings)
            return false
        }
        if (pending.user != null && pending.user != userId) {
            return false
        }
        return true
    }

    fun getPending(profileId: String): Pending? {
        val pending = loadPendingMap()[profileId] ?: return null
        // Records saved under another user are skipped, not removed
        return if (pending.user != null && userId != null && pending.user != userId) null else pending
    }

    /**
     * Read-modify-write of the whole pending map; null removes the profile, and an empty map
     * clears the prefs key.
     */
    private fun savePending(profileId: String, pending: Pending?) {
        val map = LinkedHashMap(loadPendingMap())
        if (pending == null) map.remove(profileId) else map[profileId] = pending
        prefs.putRawString("pp_pending", if (map.isEmpty()) null else json.encodeToString(pendingSerializer, map))
    }

    /**
     * Replaces any queued sync for the profile with one that runs after the delay.
     */
    fun scheduleRetry(profileId: String, delayMillis: Long) {
        cancelJob(profileId)
        jobs[profileId] = scope.launch {
            delay(delayMillis)
            // The job removes itself before syncing, so the cancelJob at the start of syncProfile
            // does not cancel the coroutine that is running it.
            jobs.remove(profileId)
            syncProfile(profileId)
        }
    }

    /**
     * Publishes a SaveNotice for every outcome, but attaches message text only when that kind has
     * not shown one within its interval; Gone uses 0 and always shows.
     */
    private fun emitStatus(kind: SaveKind, profileId: String, settings: ProfileSettings) {
        val name = namesCache[profileId].orEmpty()
        val label = if (name.isBlank()) "" else " «$name»"
        val info = when (kind) {
            SaveKind.Saved -> 10_000L to "در پروفایل${label} ذخیره شد"
            SaveKind.Device -> 10_000L to "برای پروفایل${label} روی همین دستگاه ذخیره شد"
            SaveKind.Retry -> 60_000L to "اتصال برقرار نشد؛ تغییر روی همین دستگاه نگه داشته شد و بعداً در پروفایل ذخیره می\u200cشود"
            SaveKind.Auth -> 60_000L to "برای ذخیره در پروفایل دوباره وارد شوید؛ تغییر روی همین دستگاه نگه داشته شد"
            SaveKind.Gone -> 0L to "پروفایل${label} دیگر وجود ندارد؛ تغییر روی همین دستگاه ذخیره شد"
            SaveKind.Rejected -> 60_000L to "ذخیره در پروفایل انجام نشد؛ تغییر روی همین دستگاه ماند"
        }
        val now = clock()
        // The message is shown at most once per interval for each kind
        val emit = lastEmitted[kind]?.let { now - it >= info.first } ?: true
        if (emit) lastEmitted[kind] = now

        events.tryEmit(SaveNotice(kind, profileId, settings, info.second.takeIf { emit }))
    }

    /**
     * Full sync under the mutex: check pending and ownership, load remote profiles, merge pending
     * over them, then either report saved or push the merged settings and reconcile.
     */
    suspend fun syncProfile(profileId: String) {
        cancelJob(profileId)
        mutex.withLock {
            // withLock is inline, so this return leaves syncProfile and releases the lock.
            val pending = getPending(profileId) ?: return
            if (!checkOwnership(profileId, pending)) return

            when (val result = remoteApi.loadSettings()) {
                is FetchSuccess -> {
                    val profile = result.value.profiles.find { it.id == profileId }
                    if (profile == null) {
                        handleResult(profileId, ProfileError(ErrorKind.NotFound, "پروفایل پیدا نشد"))
                        return
                    }
                    namesCache[profileId] = profile.name

                    // Pending is reread inside the lock so changes made while waiting are merged
                    // too.
                    val liveInfo = SettingsMerger.merge(profile.settings, getPending(profileId))
                    val livePending = liveInfo.pending
                    savePending(profileId, livePending)
                    settingsCache[profileId] = liveInfo.settings

                    // The merge left nothing pending, so the merged settings are pushed and retry
                    // and rejection state is cleared.
                    if (livePending == null) {
                        retryCounts.remove(profileId)
                        rejectedIds.remove(profileId)
                        remoteApi.updateSettings(profileId, liveInfo.settings)
                        emitStatus(SaveKind.Saved, profileId, liveInfo.settings)
                    } else {
                        when (val updateResult = remoteApi.updateProfile(profileId, liveInfo.settings)) {
                            is FetchSuccess -> {
                                sendPending(profileId, updateResult.value.settings, livePending)
                            }
                            is ProfileErr -> handleResult(profileId, updateResult.error)
                        }
                    }
                }
                is ProfileErr -> handleResult(profileId, result.error)
            }
        }
    }
}
