/*
 * Turns a Retrofit HttpException into a DomainError: the error body is read once, a message is
 * pulled from one of several JSON shapes, and the HTTP status picks the error type. For 409, a
 * session-limit body becomes a SessionsResult with the pending token, the session cap and the
 * sessions built by toSessionInfo. Parse failures fall back to default texts.
 */
package app.auth

import app.core.ApiError
import app.util.AppUtils as DomainError
import app.auth.NotFoundFailure as NotFoundError
import app.core.RateLimitError
import app.auth.SessionLimitFailure as SessionsResult
import app.auth.UnauthorizedFailure as UnauthorizedError
import app.core.ValidationError
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

internal object ApiErrorMapper {
    // Callers name the same mapping map and fromHttpException.
    fun map(exception: HttpException): DomainError = toDomainError(exception)

    fun fromHttpException(exception: HttpException): DomainError = toDomainError(exception)

    fun toDomainError(exception: HttpException): DomainError {
        // errorBody().string() consumes the body, so it is read once here and the same text is
        // passed to every parser below.
        val body = exception.response()?.errorBody()?.string()
        val message = extractMessage(body)

        // 401 and 403 both map to UnauthorizedError. Codes 500–599 use a server-error default, and
        // any other code keeps Retrofit's status message when the body gives none.
        return when (exception.code()) {
            401 -> UnauthorizedError(message ?: "دسترسی غیرمجاز")
            403 -> UnauthorizedError(message ?: "دسترسی غیرمجاز")
            404 -> NotFoundError(message ?: "موردی یافت نشد")
            409 -> parseSessionLimitError(body, message)
            422 -> ValidationError(message ?: "خطای اعتبارسنجی")
            429 -> RateLimitError(message ?: "درخواست‌های زیاد")
            in 500..599 -> ApiError(message ?: "خطای سرور", exception.code(), null)
            else -> ApiError(message ?: exception.message(), exception.code(), null)
        }
    }

    private fun parseSessionLimitError(body: String?, message: String?): DomainError {
        val root = parseObjectOrNull(body)
        // Session fields may sit under a "data" object or at the root; for
        // {"data":{"pending_token":"t"}}, payload is the inner object.
        val payload = root?.get("data") as? JsonObject ?: root
        val errorCode = when (val error = root?.get("error")) {
            is JsonObject -> (error["code"] as? JsonPrimitive)?.content
            is JsonPrimitive -> error.content
            else -> null
        }
        // isString is true only for quoted JSON strings, so "pending_token":123 or null does not
        // count as a pending token.
        val hasPendingToken = (payload?.get("pending_token") as? JsonPrimitive)?.isString == true
        val isSessionLimit = errorCode == "SESSION_LIMIT_EXCEEDED" || hasPendingToken

        if (!isSessionLimit) {
            return ApiError(message ?: "این مورد قبلاً ثبت شده است", 409, errorCode)
        }

        // A message that is just the raw code SESSION_LIMIT_EXCEEDED is replaced by the default
        // text.
        val safeMessage = message
            ?.takeIf { it != "SESSION_LIMIT_EXCEEDED" }
            ?: "حداکثر تعداد دستگاه‌های مجاز"

        val payloadObject = parseObjectOrNull(body) ?: return SessionsResult(
            message = safeMessage,
            pendingToken = null,
            maxSessions = null,
            sessions = emptyList(),
        )

        val payloadData = payloadObject["data"] as? JsonObject
        val source = payloadData ?: payloadObject

        val pendingToken = source["pending_token"]?.jsonPrimitive?.contentOrNull
        // Accepts both "3" and 3, since content gives "3" for either; a non-numeric value gives
        // null.
        val maxSessions = source["max_sessions"]?.jsonPrimitive?.content?.toIntOrNull()
        val sessions = (source["sessions"] as? JsonArray)
            ?.mapNotNull(::toSessionInfo)
            .orEmpty()

        return SessionsResult(
            message = safeMessage,
            pendingToken = pendingToken,
            maxSessions = maxSessions,
            sessions = sessions,
        )
    }

    private fun toSessionInfo(element: JsonElement): SessionInfo? {
        val obj = element as? JsonObject ?: return null
        val id = (obj["id"] ?: obj["session_id"])?.jsonPrimitive?.content ?: return null
        val deviceName = obj.getNonBlankString("device_name")
            ?: buildDeviceName(obj)
        val lastActive = obj.getNonBlankString("last_active_at")
            ?: obj.getNonBlankString("last_active")
            ?: obj.getNonBlankString("created_at")

        return SessionInfo(
            id = id,
            device = deviceName,
            lastActive = lastActive,
        )
    }

    private fun JsonObject.getNonBlankString(key: String): String? =
        this[key]
            ?.jsonPrimitive
            ?.contentOrNull
            ?.takeIf { it.isNotBlank() }

    private fun parseObjectOrNull(content: String?): JsonObject? =
        runCatching {
            content?.let { Json.parseToJsonElement(it).jsonObject }
        }.getOrNull()

    private fun buildDeviceName(obj: JsonObject): String {
        val deviceType = obj.getNonBlankString("device_type")
        val deviceTypeLabel = when (deviceType?.lowercase()) {
            "mobile", "phone" -> "موبایل"
            "tablet" -> "تبلت"
            "desktop" -> "کامپیوتر"
            "tv" -> "تلویزیون"
            else -> deviceType
        }

        val os = obj.getNonBlankString("os")
        val browser = obj.getNonBlankString("browser")

        // Null parts are dropped. For example, device_type "Phone" with os "Android" and no
        // browser gives the mobile label, " · ", then "Android". With all three missing, the
        // unknown-device text is used.
        return listOfNotNull(deviceTypeLabel, os, browser)
            .joinToString(" · ")
            .takeIf { it.isNotBlank() }
            ?: "دستگاه ناشناس"
    }

    private fun extractMessage(body: String?): String? {
        if (body.isNullOrBlank()) return null
        // runCatching is inline, so each return exits extractMessage with the first message found:
        // error.message, then message, then a string error, then msg. A non-object or invalid body
        // yields null.
        return runCatching {
            val root = Json.parseToJsonElement(body).jsonObject
            val nested = root["error"] as? JsonObject
            nested?.get("message")?.jsonPrimitive?.contentOrNull?.let { return it }
            root["message"]?.jsonPrimitive?.contentOrNull?.let { return it }
            (root["error"] as? JsonPrimitive)?.contentOrNull?.let { return it }
            root["msg"]?.jsonPrimitive?.contentOrNull
        }.getOrNull()
    }
}
