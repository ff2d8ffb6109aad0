/*
 * Extends g_2 with one argument-free method, u, that returns nothing.
 */
package Z

interface f_2 : g_2 {
    fun u()
}
