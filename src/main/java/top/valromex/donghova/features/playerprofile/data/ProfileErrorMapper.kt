/*
 * Turns a failed profile HTTP response into a ProfileError that holds a kind and a Persian user
 * message. fromResponse first pulls an optional error code and message out of the JSON body. It
 * then picks the kind from the status code, using the body's code to split 400s and letting the
 * body's message replace the built-in text where allowed. serverError builds the generic server
 * error without needing a response.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ProfileErrorMapper {
    fun fromResponse(code: Int, body: String?): ProfileError {
        // Accepts {"error":{"code","message"}}, {"error":"text"} or {"message":"text"}; a blank
        // body, invalid JSON, a non-object root or a non-primitive field makes runCatching yield
        // (null, null).
        val errorInfo = body?.takeIf { it.isNotBlank() }?.let { raw ->
            runCatching {
                val root = Json.parseToJsonElement(raw).jsonObject
                val errorElement = root["error"]
                val objectError = errorElement as? JsonObject
                if (objectError != null) {
                    val errorCode = objectError["code"]?.jsonPrimitive?.content
                    val message = objectError["message"]?.jsonPrimitive?.contentOrNull
                        ?.takeIf { it.isNotBlank() }
                    Pair(errorCode, message)
                } else {
                    val simpleError = (errorElement as? JsonPrimitive)?.contentOrNull
                    val message = simpleError ?: root["message"]?.jsonPrimitive?.contentOrNull
                    Pair(null, message?.takeIf { it.isNotBlank() })
                }
            }.getOrElse {
                Pair<String?, String?>(null, null)
            }
        } ?: Pair<String?, String?>(null, null)

        // Order matters because the two coded 400 cases must come before the plain 400; 401/403
        // and 5xx always use fixed text, and e.g. a 400 with code PROFILE_LIMIT and no message
        // gives Limit with its default text.
        return when {
            code == 401 || code == 403 -> ProfileError(
                ErrorKind.Unauthorized,
                "برای استفاده از پروفایل‌های پلیر باید وارد شوید",
            )
            code == 404 -> ProfileError(
                ErrorKind.NotFound,
                errorInfo.second ?: "پروفایل پیدا نشد",
            )
            code == 409 -> ProfileError(
                ErrorKind.Duplicate,
                errorInfo.second ?: "پروفایلی با این نام دارید",
            )
            code == 400 && errorInfo.first == "PROFILE_LIMIT" -> ProfileError(
                ErrorKind.Limit,
                errorInfo.second ?: "حداکثر ۱۰ پروفایل می‌توانید داشته باشید",
            )
            code == 400 && errorInfo.first == "INVALID_NAME" -> ProfileError(
                ErrorKind.InvalidName,
                errorInfo.second ?: "نام پروفایل باید ۱ تا ۴۰ حرف باشد",
            )
            code == 400 -> ProfileError(
                ErrorKind.BadSettings,
                errorInfo.second ?: "تنظیمات نامعتبر است",
            )
            code in 500..599 -> ProfileError(
                ErrorKind.Server,
                "خطای سرور؛ کمی بعد دوباره تلاش کنید",
            )
            else -> ProfileError(
                ErrorKind.Server,
                errorInfo.second ?: "خطای سرور؛ کمی بعد دوباره تلاش کنید",
            )
        }
    }

    fun serverError() = ProfileError(ErrorKind.Server, "خطای سرور؛ کمی بعد دوباره تلاش کنید")
}
