/*
 * Extends r_2 with one argument-free method, P, that returns nothing.
 */
package Z

import u0.r_2

interface b_2 : r_2 {
    fun P()
}
