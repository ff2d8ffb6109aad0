// Stands in for an R8-merged static class: a = a loading indicator(size, modifier, Boolean,
// Boolean, composer, changed, defaults); it only animates, so it adds no node.
package I3

object a_2 {
    @JvmStatic fun a(size: Float, modifier: Any?, b1: Boolean, b2: Boolean, composer: Any?, changed: Int, defaults: Int) {}
}
