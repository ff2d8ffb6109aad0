package app.auth

import app.core.ApiError
import app.core.RateLimitError
import app.core.ValidationError
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ApiErrorMapperTest {
    /**
     * Response.error gives an error response whose body is the given string; the empty default
     * exercises each status's fallback message.
     */
    private fun map(code: Int, body: String = "") =
        ApiErrorMapper.toDomainError(HttpException(Response.error<Any>(code, body.toResponseBody())))

    @Test fun statusBranches() {
        assertEquals(UnauthorizedFailure("expired"), map(401, """{"error":{"message":"expired"}}"""))
        assertEquals(UnauthorizedFailure("دسترسی غیرمجاز"), map(403))
        assertEquals(NotFoundFailure("gone"), map(404, """{"message":"gone"}"""))
        assertEquals(ApiError("dup", 409, "TAKEN"), map(409, """{"error":{"code":"TAKEN","message":"dup"}}"""))
        // Here max_sessions arrives as the string "2" and is still read as 2. A session id is
        // taken from id or session_id. Without device_name, the device label is built from
        // device_type "tv" joined with os.
        assertEquals(
            SessionLimitFailure(
                "حداکثر تعداد دستگاه‌های مجاز", "p1", 2,
                listOf(SessionInfo("s1", "تلویزیون · Android", "2024-01-01"), SessionInfo("s2", "Phone A", null)),
            ),
            map(409, """{"error":"SESSION_LIMIT_EXCEEDED","data":{"pending_token":"p1","max_sessions":"2","sessions":[
                {"id":"s1","device_type":"tv","os":"Android","last_active":"2024-01-01"},
                {"session_id":"s2","device_name":"Phone A"}]}}"""),
        )
        assertEquals(ValidationError("bad"), map(422, """{"msg":"bad"}"""))
        assertEquals(RateLimitError("درخواست‌های زیاد"), map(429))
        assertEquals(ApiError("خطای سرور", 503, null), map(503))
        // 418 has no branch of its own, so the message is the response's status message, which
        // Response.error sets to "Response.error()".
        assertEquals(ApiError("Response.error()", 418, null), map(418))
    }

    /**
     * A JSON null counts as absent. The null message falls through to msg. The null device_name
     * falls back to the tv label, with no os to add. The null last_active_at falls back to
     * created_at. A null or missing pending_token and max_sessions give null.
     */
    @Test fun jsonNullsCountAsMissing() {
        assertEquals(NotFoundFailure("gone"), map(404, """{"message":null,"msg":"gone"}"""))
        assertEquals(
            SessionLimitFailure("حداکثر تعداد دستگاه‌های مجاز", null, null, listOf(SessionInfo("s1", "تلویزیون", "2024-01-02"))),
            map(409, """{"error":"SESSION_LIMIT_EXCEEDED","data":{"pending_token":null,"sessions":[
                {"id":"s1","device_name":null,"device_type":"tv","last_active_at":null,"created_at":"2024-01-02"}]}}"""),
        )
    }
}
