/*
 * Extends androidx.lifecycle.e_2 with three methods that default to doing nothing.
 */
package b2

interface q_2 : androidx.lifecycle.e_2 {
    fun f() {}

    fun s() {}

    fun start() {}
}
