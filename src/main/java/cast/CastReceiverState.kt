/*
 * Receiver state whose defaults are the Idle phase, an empty code and link, and no error.
 */
package cast

data class CastReceiverState(
    val phase: CastPhase = CastPhase.Idle,
    @JvmField val code: String = "",
    val link: String = "",
    val error: String? = null,
) {
    /**
     * Copy that differs only in phase, which is set to Paired.
     */
    fun toPaired(): CastReceiverState = copy(phase = CastPhase.Paired)
}
