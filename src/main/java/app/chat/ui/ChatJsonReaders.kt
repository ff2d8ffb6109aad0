/*
 * The party JSON readers and parsers of ChatJsonParser, moved here from that R8-merged holder (whose
 * other members need Compose and okio internals that aren't built) as the top-level extension
 * functions their callers import. A missing or null field gives null, or a default in the parsers.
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

fun JsonObject.getArray(key: String): JsonArray? =
    this[key] as? JsonArray

/**
 * Numbers and booleans come back as their text. Arrays and objects give null.
 */
fun JsonObject.getString(key: String): String? =
    (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

/**
 * A missing, null or non-boolean value gives false.
 */
fun JsonObject.getBoolean(key: String): Boolean =
    (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.booleanOrNull ?: false

fun JsonObject.getLong(key: String): Long? {
    val p = this[key] as? JsonPrimitive ?: return null
    if (p is JsonNull) return null
    // "7" gives 7. "2.9" fails longOrNull and is truncated to 2 through the double path.
    // Non-numeric text gives null.
    p.longOrNull?.let { return it }
    return p.doubleOrNull?.toLong()
}

fun JsonObject.getObject(key: String): JsonObject? =
    this[key] as? JsonObject

fun JsonObject.getTimeSec(): Double? =
    (this["time_sec"] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.doubleOrNull

/**
 * Missing fields become empty strings, except role, which stays null. The admin flag is true
 * only when kind equals "admin".
 */
fun parseMessage(message: JsonObject): PartyMessage2 =
    PartyMessage2(
        message.getString("id") ?: "",
        message.getString("user_id") ?: "",
        message.getString("name") ?: "",
        message.getString("role"),
        message.getString("kind") == "admin",
        message.getString("content") ?: "",
        message.getString("created_at") ?: "",
    )

/**
 * max is narrowed to its low 32 bits by toInt. A missing value gives 0.
 */
fun parseRoom(room: JsonObject): PartyRoom =
    PartyRoom(
        room.getString("id") ?: "",
        room.getString("code") ?: "",
        room.getString("title") ?: "",
        room.getString("host_id") ?: "",
        room.getString("host_name") ?: "",
        room.getString("episode_id") ?: "",
        room.getBoolean("chat_locked"),
        room.getBoolean("everyone_controls"),
        room.getLong("max")?.toInt() ?: 0,
    )

/** Non-object elements are skipped; a null array gives an empty list. */
fun parseUsers(array: JsonArray?): List<PartyUser> =
    array?.mapNotNull { element ->
        (element as? JsonObject)?.let { user ->
            PartyUser(
                user.getString("id") ?: "",
                user.getString("name") ?: "",
                user.getBoolean("host"),
                user.getBoolean("staff"),
                user.getBoolean("muted"),
            )
        }
    } ?: emptyList()
