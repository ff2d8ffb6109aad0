/*
 * Dispatches one incoming value by a fixed branch number. Most branches cast the value and write a
 * result into the shared state holder. Branch 6 instead reads state to look up a search result id,
 * and every other branch returns Unit.
 */
package app.player

import J.J0_2
import app.animesearch.TvSearchState

internal class ActionHandler(
    private val state: J0_2<Any?>,
    private val branch: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (branch) {
            0 -> {
                // Keeps at most the first 300 characters, so a 450-character input is stored as
                // its first 300.
                state.value = (value as String).take(300)
            }

            1 -> {
                state.value = (value as a0.z_2).d()
            }

            2 -> {
                state.value = (value as a0.z_2).d()
            }

            // The party branches 3 and 4 moved to PartySessionKinds.kt (built).

            5 -> {
                state.value = value as PlayerPanel
            }

            6 -> {
                return (state.value as TvSearchState).results[value as Int].id
            }

            7 -> {
                state.value = (value as a0.z_2).a()
            }

            8 -> {
                val focus = value as a0.z_2
                if (!focus.a())
                    state.value = false
            }

            else -> {
                state.value = (value as a0.z_2).d()
            }
        }
        return Unit
    }
}
