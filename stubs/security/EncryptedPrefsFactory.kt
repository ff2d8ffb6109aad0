// Stands in for security-crypto's EncryptedSharedPreferences.create under its R8 name, with the
// arguments R8 folded in as constants (the file name, AES256_SIV keys, AES256_GCM values); hands on
// to the EncryptedSharedPreferences stand-in.
package security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object EncryptedPrefsFactory {
    fun create(context: Context, masterKey: MasterKey): SharedPreferences = EncryptedSharedPreferences.create(
        context,
        "donghova_secure",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
}
