/*
 * Data class carrying a message string as an AppUtils subtype.
 */
package app.auth

import app.util.AppUtils

data class UnauthorizedFailure(override val message: String) : AppUtils()
