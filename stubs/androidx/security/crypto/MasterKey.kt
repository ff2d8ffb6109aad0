// Stands in for androidx.security.crypto.MasterKey (security-crypto, an AAR): an AES-256-GCM key
// kept in the Android Keystore under the library's default alias.
package androidx.security.crypto

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator

class MasterKey private constructor(val alias: String) {
    enum class KeyScheme { AES256_GCM }

    class Builder(context: Context) {
        private var scheme: KeyScheme? = null

        fun setKeyScheme(scheme: KeyScheme): Builder = apply { this.scheme = scheme }

        /** Creates the key in the Android Keystore unless it is there; throws where there is no keystore. */
        fun build(): MasterKey {
            requireNotNull(scheme) { "KeyScheme not set" }
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
            if (!keyStore.containsAlias(DEFAULT_MASTER_KEY_ALIAS)) {
                val spec = KeyGenParameterSpec.Builder(
                    DEFAULT_MASTER_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).run {
                    init(spec)
                    generateKey()
                }
            }
            return MasterKey(DEFAULT_MASTER_KEY_ALIAS)
        }
    }

    companion object {
        const val DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
