package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.image.decode.DecodeTask

/**
 * Keeps the account tokens ("access_token", "refresh_token") in encrypted preferences. If the
 * master key or the encrypted file cannot be made, plain private preferences are used instead.
 */
class TokenStorage(val context: Context) {

    private val prefs: SharedPreferences by lazy { DecodeTask(1, this).invoke() as SharedPreferences }

    fun getToken(key: String): String? = prefs.getString(key, null)

    /** The same read under the names other callers use. */
    fun read(key: String): String? = getToken(key)

    fun getString(key: String): String? = getToken(key)

    fun saveToken(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
