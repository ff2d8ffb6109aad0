/*
 * When invoked, passes a kind-0 ExitCheck on store to J.d_2.M and calls d on the result with a
 * D4.b_2 made from g, store, state and 4.
 */
package app.player

import J.J0_2
import J.a1_2
import n.z0_2

class InstallCoroutine(
    val store: z0_2,
    val state: J0_2
) : suspend (a1_2) -> Unit {
    override suspend fun invoke(g: a1_2) {
        J.d_2.M(ExitCheck(store, 0)).d(D4.b_2(g, store, state, 4))
    }
}
