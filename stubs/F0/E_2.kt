// Stands in for ui-text's FontFamily under its R8 name (a type only), and its companion under the
// R8 name q_2: g = Monospace.
package F0

abstract class E_2

object q_2 {
    @JvmField
    val g: E_2 = object : E_2() {}
}
