/*
 * Kind 0 yields true only when both state.a.b() and state.d's value equal C_2.PostExit. Any other
 * kind returns state.b().
 */
package app.player

import n.z0_2

class ExitCheck(
    val state: z0_2,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> state.a.b() == app.player.C_2.PostExit && state.d.getValue() == app.player.C_2.PostExit
            else ->
                state.b()
        }
    }
}
