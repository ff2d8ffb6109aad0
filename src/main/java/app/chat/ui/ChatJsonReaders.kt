/*
 * The party JSON readers and parsers of ChatJsonParser, moved here unchanged from that R8-merged
 * holder (whose other members need Compose and okio internals that aren't built), and the receiver
 * form of the readers that their callers import. A missing or null field gives null, or a default
 * in the parsers.
 */
package app.chat.ui

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import top.valromex.donghova.features.chat.data.PartyMessage2
import top.valromex.donghova.features.chat.data.PartyRoom
import top.valromex.donghova.features.chat.data.PartyUser

fun getArray(parent: JsonObject, key: String): JsonArray? =
    parent[key] as? JsonArray

/**
 * Numbers and booleans come back as their text. Arrays and objects give null.
 */
fun getString(parent: JsonObject, key: String): String? =
    (parent[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/**
 * A missing, null or non-boolean value gives false.
 */
fun getBoolean(parent: JsonObject, key: String): Boolean =
    (parent[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.booleanOrNull ?: false

fun getLong(parent: JsonObject, key: String): Long? {
    val p = parent[key] as? JsonPrimitive ?: return null
    if (p is JsonNull) return null
    // "7" gives 7. "2.9" fails longOrNull and is truncated to 2 through the double path.
    // Non-numeric text gives null.
    p.longOrNull?.let { return it }
    return p.doubleOrNull?.toLong()
}

fun getObject(parent: JsonObject, key: String): JsonObject? =
    parent[key] as? JsonObject

fun getTimeSec(parent: JsonObject): Double? =
    (parent["time_sec"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.doubleOrNull

/**
 * Missing fields become empty strings, except role, which stays null. The admin flag is true
 * only when kind equals "admin".
 */
fun parseMessage(message: JsonObject): PartyMessage2 =
    PartyMessage2(
        getString(message, "id") ?: "",
        getString(message, "user_id") ?: "",
        getString(message, "name") ?: "",
        getString(message, "role"),
        getString(message, "kind") == "admin",
        getString(message, "content") ?: "",
        getString(message, "created_at") ?: "",
    )

/**
 * max is narrowed to its low 32 bits by toInt. A missing value gives 0.
 */
fun parseRoom(room: JsonObject): PartyRoom =
    PartyRoom(
        getString(room, "id") ?: "",
        getString(room, "code") ?: "",
        getString(room, "title") ?: "",
        getString(room, "host_id") ?: "",
        getString(room, "host_name") ?: "",
        getString(room, "episode_id") ?: "",
        getBoolean(room, "chat_locked"),
        getBoolean(room, "everyone_controls"),
        getLong(room, "max")?.toInt() ?: 0,
    )

/** Non-object elements are skipped; a null array gives an empty list. */
fun parseUsers(array: JsonArray?): List<PartyUser> =
    array?.mapNotNull { element ->
        (element as? JsonObject)?.let { user ->
            PartyUser(
                getString(user, "id") ?: "",
                getString(user, "name") ?: "",
                getBoolean(user, "host"),
                getBoolean(user, "staff"),
                getBoolean(user, "muted"),
            )
        }
    } ?: emptyList()

// The receiver form ChatEventCollector, StreamEvents and WatchPartyClient call; its JVM names keep
// it apart from the two-argument form.
@JvmName("arrayOf") fun JsonObject.getArray(key: String) = getArray(this, key)
@JvmName("stringOf") fun JsonObject.getString(key: String) = getString(this, key)
@JvmName("booleanOf") fun JsonObject.getBoolean(key: String) = getBoolean(this, key)
@JvmName("longOf") fun JsonObject.getLong(key: String) = getLong(this, key)
@JvmName("objectOf") fun JsonObject.getObject(key: String) = getObject(this, key)
@JvmName("timeSecOf") fun JsonObject.getTimeSec() = getTimeSec(this)
