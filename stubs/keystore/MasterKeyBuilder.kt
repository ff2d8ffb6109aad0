// Stands in for security-crypto's MasterKey.Builder under its R8 name, with the two fields the
// decompiled code touches: keyGenParameterSpec and keyScheme (R8's unboxed enum, 1 = AES256_GCM);
// build hands on to the MasterKey stand-in.
package keystore

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.MasterKey

class MasterKeyBuilder(private val context: Context) {
    var keyGenParameterSpec: KeyGenParameterSpec? = null
    var keyScheme = 0

    fun build(): MasterKey = MasterKey.Builder(context)
        .apply { MasterKey.KeyScheme.entries.getOrNull(keyScheme - 1)?.let { setKeyScheme(it) } }
        .build()
}
