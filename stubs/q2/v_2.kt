// Stands in for an R8-merged static class: A = Icons.Rounded.Subtitles, as the watch screen's
// control bar reads it.
package q2

object v_2 {
    @JvmStatic fun A(): i0.e_2 = i0.e_2("Subtitles")
}
