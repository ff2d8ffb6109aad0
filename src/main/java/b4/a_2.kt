/*
 * Declares a value-taking method a and a suspending method b.
 */
package b4

interface a_2 {
    fun a(value: Any?)

    suspend fun b()
}
