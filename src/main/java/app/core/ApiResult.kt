package app.core

import app.util.AppUtils as DomainError

/**
 * Outcome of one API call: the decoded body, or the [DomainError] it failed with. Callers that
 * read the body as `value` and callers that read it as `data` get the same object.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Failure(val error: DomainError) : ApiResult<Nothing>()
}
