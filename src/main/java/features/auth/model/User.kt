/*
 * Holds one account's profile fields, any of which may be null.
 */
package features.auth.model

data class User(
    val id: String?,
    val phone: String?,
    val displayName: String?,
    val avatarUrl: String?,
)
