package app.core

import app.util.AppUtils as DomainError

/** Any other HTTP failure: the status code and the server's error code, when it sent one. */
data class ApiError(override val message: String, val code: Int, val errorCode: String?) : DomainError()

/** 422: the server rejected the submitted values. */
data class ValidationError(override val message: String) : DomainError()

/** 429: too many requests. */
data class RateLimitError(override val message: String) : DomainError()
