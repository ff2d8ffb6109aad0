/*
 * Extends p_2.a_2 with one method, s, that takes an L_2 value.
 */
package Z

import V.p_2
import u0.L_2

interface g_2 : p_2.a_2 {
    fun s(value: L_2)
}
