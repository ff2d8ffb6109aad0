/*
 * Stands in for the backend's accounts: users from the seed, device-code sign-in with the phone's
 * approve step, sessions with a device cap, JWT-shaped access tokens with an exp claim, refresh
 * tokens, and each user's favorites, votes, watch history, billing state and player profiles.
 */
package server

import kotlinx.serialization.json.JsonObject
import java.util.Base64
import java.util.Random

internal class User(val seed: SeedUser) {
    /** Billing: no subscription and no credit unless a test sets them. */
    var subscribed = false
    var creditSeconds = 0L
    val favorites = LinkedHashMap<String, Long>()
    val votes = HashMap<String, String>()
    /** Episode id to its last report (progress, duration, completed, time). */
    val history = LinkedHashMap<String, JsonObject>()
    val profiles = mutableListOf<JsonObject>()
    var activeProfile = ""

    val id get() = seed.id

    fun json() = obj(
        "id" to seed.id, "name" to seed.name, "display_name" to seed.name, "username" to seed.username,
        "email" to seed.email, "phone" to seed.phone, "avatar_url" to null, "is_verified" to seed.verified,
        "is_subscribed" to subscribed,
    )
}

internal class Session(val id: String, val user: User, val device: String, val deviceType: String, val refresh: String) {
    val created = System.currentTimeMillis()
    var lastActive = created
    fun json() = obj(
        "id" to id, "device_name" to device, "device_type" to deviceType,
        "created_at" to iso(created), "last_active_at" to iso(lastActive),
    )
}

/** A TV's sign-in request: pending until a phone approves its user code. */
internal class Grant(val deviceCode: String, val userCode: String, val device: String, val deviceType: String, val expires: Long) {
    var user: User? = null
    var pendingToken: String? = null
}

internal fun iso(ms: Long): String = java.time.Instant.ofEpochMilli(ms).toString()

internal class Accounts(seed: Seed) {
    val users = seed.users.map(::User)
    val maxSessions = seed.maxSessions
    val sessions = mutableListOf<Session>()
    private val access = HashMap<String, Pair<Session, Long>>()
    val grants = LinkedHashMap<String, Grant>()
    private val codes = Random(7)
    private val tokens = Random(11)
    var accessTtlSeconds = 3600L

    fun user(id: String) = users.firstOrNull { it.id == id }

    fun random(r: Random, alphabet: String, n: Int) = (1..n).map { alphabet[r.nextInt(alphabet.length)] }.joinToString("")

    fun startDevice(device: String, deviceType: String): Grant {
        val g = Grant(
            random(tokens, ALNUM, 40), random(codes, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6),
            device, deviceType, System.currentTimeMillis() + 600_000,
        )
        grants[g.deviceCode] = g
        return g
    }

    fun grantByUserCode(code: String) = grants.values.firstOrNull {
        it.userCode.equals(code.trim().replace("-", ""), ignoreCase = true) && it.expires > System.currentTimeMillis()
    }

    /** The phone's side: the signed-in [user] approves the TV showing [code]. */
    fun approve(code: String, user: User): Grant? = grantByUserCode(code)?.also { it.user = user }

    /** Opens a session for [g]'s approved user; the device code is used up. */
    fun signIn(g: Grant): JsonObject {
        grants.remove(g.deviceCode)
        val s = Session(random(tokens, ALNUM, 12), g.user!!, g.device, g.deviceType, random(tokens, ALNUM, 48))
        sessions += s
        return tokenReply(s, fresh = true)
    }

    fun sessionsOf(u: User) = sessions.filter { it.user === u }

    fun revoke(s: Session) {
        sessions.remove(s)
        access.values.removeIf { it.first === s }
    }

    fun byRefresh(token: String) = sessions.firstOrNull { it.refresh == token }

    /** A new access token for [s], with the refresh token and (when [fresh]) the user. */
    fun tokenReply(s: Session, fresh: Boolean): JsonObject {
        val exp = System.currentTimeMillis() / 1000 + accessTtlSeconds
        val enc = Base64.getUrlEncoder().withoutPadding()
        val payload = """{"sub":"${s.user.id}","user_id":"${s.user.id}","sid":"${s.id}","exp":$exp}"""
        val token = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            enc.encodeToString(payload.toByteArray()) + "." + random(tokens, ALNUM, 32)
        access[token] = s to exp
        val pair = obj("access_token" to token, "refresh_token" to s.refresh, "token_type" to "Bearer", "expires_in" to accessTtlSeconds)
        return JsonObject(
            mapOf("success" to js(true)) + pair +
                mapOf("tokens" to pair, "user" to if (fresh) s.user.json() else js(null), "needs_registration" to js(false)),
        )
    }

    /** The session behind a live access token, or null when unknown or expired. */
    fun session(token: String?): Session? {
        val (s, exp) = access[token ?: return null] ?: return null
        if (exp < System.currentTimeMillis() / 1000) return null
        s.lastActive = System.currentTimeMillis()
        return s
    }

    companion object {
        const val ALNUM = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    }
}
