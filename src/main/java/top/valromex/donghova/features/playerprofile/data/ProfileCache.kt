/*
 * Keeps one user's profile list in memory and in SharedPreferences under "list", reading
 * preferences only while memory is empty.
 */
package top.valromex.donghova.features.playerprofile.data

import android.content.SharedPreferences

import androidx.core.content.edit

import kotlinx.serialization.json.Json

import app.player.ComponentBridge

internal class ProfileCache(
    private val prefs: ComponentBridge,
    private val json: Json,
) {
    @Volatile
    private var cachedEntry: PlayerProfileCache.Entry? = null

    /**
     * Once an entry is in memory, preferences are never reread, so another user's request yields
     * null; read or parse failures also yield null.
     */
    fun load(user: String?): ProfileList? {
        if (user.isNullOrBlank()) return null
        val entry = cachedEntry
        if (entry != null) return if (entry.user == user) entry.list else null
        val raw = runCatching { (prefs.delegate as SharedPreferences).getString("list", null) }.getOrNull() ?: return null
        val parsed = runCatching { json.decodeFromString(PlayerProfileCache.Entry.serializer(), raw) }.getOrNull() ?: return null
        cachedEntry = parsed
        return if (parsed.user == user) parsed.list else null
    }

    /**
     * Memory is updated before persisting; if encoding fails the stored "list" is removed, and
     * write errors are ignored.
     */
    fun save(user: String, list: ProfileList) {
        if (user.isBlank()) return
        val memory = PlayerProfileCache.Entry(user, list)
        cachedEntry = memory
        val text = runCatching { json.encodeToString(PlayerProfileCache.Entry.serializer(), memory) }.getOrNull()
        runCatching { (prefs.delegate as SharedPreferences).edit { if (text == null) remove("list") else putString("list", text) } }
    }
}
