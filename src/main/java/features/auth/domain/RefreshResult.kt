package features.auth.domain

/** Outcome of a token refresh: new tokens stored, the refresh token refused (401/403), or any other failure. */
enum class RefreshResult { Ok, Rejected, Failed }
