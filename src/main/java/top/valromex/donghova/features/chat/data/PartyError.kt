/*
 * Immutable record pairing an error code and message with a Long `at` value.
 */
package top.valromex.donghova.features.chat.data

data class PartyError(
    val code: String,
    val message: String,
    val at: Long,
)
