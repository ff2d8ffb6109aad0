// Stands in for an R8-merged static class: the rounded icons the watch screen's control bar reads,
// J = Pause, K = Settings.
package I3

object a_2 {
    @JvmStatic fun J(): i0.e_2 = i0.e_2("Pause")
    @JvmStatic fun K(): i0.e_2 = i0.e_2("Settings")
}
