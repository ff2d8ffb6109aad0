// Stands in for an R8-merged static class: b = Key(nativeKeyCode) as the raw key value that m0.a_2
// compares, s = Modifier.clip (draws only), and the rounded icons the watch screen's control bar
// and the detail's episode card read: G = PlayArrow, E = Groups, L = VideoLibrary.
package O1

import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic fun b(keyCode: Int): Long = keyCode.toLong()

    @JvmStatic fun s(modifier: Modifier, shape: Any?): V.p_2 = modifier as V.p_2

    @JvmStatic fun G(): i0.e_2 = i0.e_2("PlayArrow")
    @JvmStatic fun E(): i0.e_2 = i0.e_2("Groups")
    @JvmStatic fun L(): i0.e_2 = i0.e_2("VideoLibrary")
}
