/*
 * Sorts a poll's answer into six outcomes: signed in (the user may be null), still pending,
 * session limit reached, code expired, a slow-down request, or an error carrying a domain failure.
 */
package features.auth.repository

import app.auth.SessionLimitFailure
import app.util.AppUtils as DomainError
import features.auth.model.User

/** What one poll of a TV sign-in code gave. */
sealed class DevicePollResult {
    data class Success(val user: User?) : DevicePollResult()
    data object Pending : DevicePollResult()
    data class SessionLimit(val info: SessionLimitFailure) : DevicePollResult()
    data object Expired : DevicePollResult()
    data object SlowDown : DevicePollResult()
    data class Error(val error: DomainError) : DevicePollResult()
}
