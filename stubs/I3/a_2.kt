// Stands in for an R8-merged static class: a = a loading indicator(size, modifier, Boolean,
// Boolean, composer, changed, defaults); it only animates, so it adds no node. J and K are the
// rounded icons the watch screen's control bar reads: J = Pause, K = Settings.
package I3

object a_2 {
    @JvmStatic fun a(size: Float, modifier: Any?, b1: Boolean, b2: Boolean, composer: Any?, changed: Int, defaults: Int) {}
    @JvmStatic fun J(): i0.e_2 = i0.e_2("Pause")
    @JvmStatic fun K(): i0.e_2 = i0.e_2("Settings")
}
