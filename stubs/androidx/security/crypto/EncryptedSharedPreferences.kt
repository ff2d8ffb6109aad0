// Stands in for androidx.security.crypto.EncryptedSharedPreferences (security-crypto, an AAR):
// string preferences whose keys are encrypted with AES-SIV and values with AES-GCM through Tink,
// the keysets wrapped by the master key. Only string values, as the app stores.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.daead.DeterministicAeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * Stored values are encrypted from the string's UTF-8 bytes alone, while security-crypto also
 * encodes the value's type ahead of it, so entries the library wrote do not read back as plain
 * strings here.
 */
class EncryptedSharedPreferences private constructor(
    private val fileName: String,
    private val prefs: SharedPreferences,
    private val aead: Aead,
    private val daead: DeterministicAead,
) : SharedPreferences {

    enum class PrefKeyEncryptionScheme { AES256_SIV }
    enum class PrefValueEncryptionScheme { AES256_GCM }

    private fun encryptKey(key: String): String =
        Base64.encodeToString(daead.encryptDeterministically(key.toByteArray(), fileName.toByteArray()), Base64.NO_WRAP)

    override fun getString(key: String, defValue: String?): String? {
        val encKey = encryptKey(key)
        val stored = prefs.getString(encKey, null) ?: return defValue
        return String(aead.decrypt(Base64.decode(stored, Base64.NO_WRAP), encKey.toByteArray()))
    }

    override fun contains(key: String): Boolean = prefs.contains(encryptKey(key))

    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        override fun putString(key: String, value: String?): SharedPreferences.Editor = apply {
            val encKey = encryptKey(key)
            if (value == null) editor.remove(encKey)
            else editor.putString(encKey, Base64.encodeToString(aead.encrypt(value.toByteArray(), encKey.toByteArray()), Base64.NO_WRAP))
        }
        override fun remove(key: String): SharedPreferences.Editor = apply { editor.remove(encryptKey(key)) }
        // clear() empties the whole file, keyset entries included, unlike security-crypto, whose
        // clear keeps its keysets.
        override fun clear(): SharedPreferences.Editor = apply { editor.clear() }
        override fun commit(): Boolean = editor.commit()
        override fun apply() = editor.apply()
        override fun putStringSet(key: String, values: MutableSet<String>?) = unsupported()
        override fun putInt(key: String, value: Int) = unsupported()
        override fun putLong(key: String, value: Long) = unsupported()
        override fun putFloat(key: String, value: Float) = unsupported()
        override fun putBoolean(key: String, value: Boolean) = unsupported()
    }

    /**
     * getAll, the non-string getters and listener registration throw here, where security-crypto
     * supports them.
     */
    override fun getAll(): MutableMap<String, *> = unsupported()
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? = unsupported()
    override fun getInt(key: String, defValue: Int): Int = unsupported()
    override fun getLong(key: String, defValue: Long): Long = unsupported()
    override fun getFloat(key: String, defValue: Float): Float = unsupported()
    override fun getBoolean(key: String, defValue: Boolean): Boolean = unsupported()
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = unsupported()
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = unsupported()

    companion object {
        private fun unsupported(): Nothing = throw UnsupportedOperationException("only string values are stored")

        fun create(
            context: Context,
            fileName: String,
            masterKey: MasterKey,
            keyScheme: PrefKeyEncryptionScheme,
            valueScheme: PrefValueEncryptionScheme,
        ): SharedPreferences {
            DeterministicAeadConfig.register()
            AeadConfig.register()
            val masterKeyUri = "android-keystore://" + masterKey.alias
            val daeadKeyset = AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get("AES256_SIV"))
                .withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_key_keyset__", fileName)
                .withMasterKeyUri(masterKeyUri)
                .build().keysetHandle
            val aeadKeyset = AndroidKeysetManager.Builder()
                .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                .withSharedPref(context, "__androidx_security_crypto_encrypted_prefs_value_keyset__", fileName)
                .withMasterKeyUri(masterKeyUri)
                .build().keysetHandle
            return EncryptedSharedPreferences(
                fileName,
                context.getSharedPreferences(fileName, Context.MODE_PRIVATE),
                aeadKeyset.getPrimitive(Aead::class.java),
                daeadKeyset.getPrimitive(DeterministicAead::class.java),
            )
        }
    }
}
