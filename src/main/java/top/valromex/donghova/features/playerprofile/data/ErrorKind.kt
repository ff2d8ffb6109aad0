/*
 * Kinds of profile errors; ProfileErrorMapper picks one from the HTTP status and error code, and
 * the repository decides from it whether to retry, drop or keep a pending change.
 */
package top.valromex.donghova.features.playerprofile.data

enum class ErrorKind {
    Unauthorized,
    NotFound,
    Duplicate,
    Limit,
    InvalidName,
    BadSettings,
    Server,
    Network,
}
