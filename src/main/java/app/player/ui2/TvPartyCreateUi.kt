/*
 * Carries the busy flag and optional error for a party-creation screen.
 */
package app.player.ui2

data class TvPartyCreateUi(
    val busy: Boolean = false,
    val error: String? = null,
)
