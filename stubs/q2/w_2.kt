// Stands in for an R8-merged static class: E(composer, modifier) gives the button's modifier, here
// the one passed.
package q2

object w_2 {
    @JvmStatic fun E(composer: Any?, modifier: V.p_2): V.p_2 = modifier
}
