package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * Keeps the account tokens ("access_token", "refresh_token") in encrypted preferences. If the
 * master key or the encrypted file cannot be made, plain private preferences are used instead.
 */
class TokenStorage(val context: Context) {

    private val prefs: SharedPreferences by lazy {
        try {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            EncryptedSharedPreferences.create(
                context,
                "donghova_secure",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        } catch (e: Throwable) {
            context.getSharedPreferences("donghova_secure_fallback", 0)
        }
    }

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
