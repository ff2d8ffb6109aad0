/*
 * The account kinds of DecodeTask, moved here from DecodeTask.kt, whose other kinds need the
 * image-decoding library and own classes that exist nowhere: 0 completes the forced-logout signal,
 * 1 makes the token store's encrypted preferences (plain ones when that fails), and the else branch
 * opens the player-memory preferences.
 */
package app.image.decode

import G3.a_2 as ValueProvider
import app.auth.CompletionHolder
import app.storage.TokenStorage as SecureStorage
import enums.EnumOrdinals
import keystore.MasterKeyBuilder
import security.EncryptedPrefsFactory
import top.valromex.donghova.features.player.data.PlayerPrefsStore

/**
 * The value is cast with `as` to the type its kind expects, so a mismatched pair fails with
 * ClassCastException.
 */
class DecodeTask(val kind: Int, val value: Any?) : ValueProvider {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (value as CompletionHolder).deferred.complete(Unit)
                Unit
            }
            1 -> {
                // Any throwable from building the master key or creating the encrypted preferences
                // is caught, and private-mode (0) plain shared preferences are returned in their
                // place.
                val storage = value as SecureStorage
                // Si no se pueden crear las preferencias cifradas se usan unas sin cifrar.
                val preferences = try {
                    val builder = MasterKeyBuilder(storage.context)
                    if (EnumOrdinals.ordinal(1) != 0) {
                        throw IllegalArgumentException("Unsupported scheme: " + "AES256_GCM")
                    }
                    if (builder.keyGenParameterSpec != null) {
                        throw IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec")
                    }
                    builder.keyScheme = 1
                    val masterKey = builder.build()
                    EncryptedPrefsFactory.create(storage.context, masterKey)
                } catch (e: Throwable) {
                    storage.context.getSharedPreferences("donghova_secure_fallback", 0)
                }
                preferences
            }
            else -> {
                (value as PlayerPrefsStore).appContext.getSharedPreferences("donghova_player_memory", 0)
            }
        }
    }
}
