/*
 * Hands out the signed-in user's access token as the token storage holds it, and the user id the
 * token names. The second argument (null at its one caller) is not read.
 */
package tokens

import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.storage.TokenStorage

@Suppress("UNUSED_PARAMETER")
class StoredTokenSource(
    private val storage: TokenStorage,
    ignored: String?,
) {
    /** The access token, or null when nobody is signed in. */
    fun token(): String? = storage.read("access_token")?.takeIf { it.isNotBlank() }

    /**
     * The user id in the token's payload ("sub", else "user_id"); null without a token or when the
     * token is not a readable JWT.
     */
    fun userId(): String? {
        val token = token() ?: return null
        return (jwtClaim(token, "sub") ?: jwtClaim(token, "user_id"))?.takeIf { it.isNotBlank() }
    }
}

/** A claim of a JWT's payload as text; null when the token is not a readable JWT or lacks it. */
private fun jwtClaim(token: String, name: String): String? = runCatching {
    val payload = token.split('.')[1]
    val claims = Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload.trimEnd('=')))).jsonObject
    claims[name]?.jsonPrimitive?.content
}.getOrNull()
