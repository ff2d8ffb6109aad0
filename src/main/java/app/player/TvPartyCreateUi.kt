/*
 * The default is not busy and has no error; use copy to change either field.
 */
package app.player

internal data class TvPartyCreateUi(
    val busy: Boolean = false,
    val error: String? = null,
)
