// Stands in for an R8-merged static class: r = Icons.Rounded.Speed, as the watch screen's control
// bar reads it.
package m4

object k_2 {
    @JvmStatic fun r(): i0.e_2 = i0.e_2("Speed")
}
