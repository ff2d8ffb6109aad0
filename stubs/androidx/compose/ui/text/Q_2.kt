// Stands in for androidx.compose.ui.text.TextStyle under its R8 name, with the constructor the
// callers use: (color, fontSize, fontWeight, fontFamily, p5, p6, p7, lineHeight, defaults mask), and
// a = copy$default(style, color, fontSize, fontWeight, fontFamily, letterSpacing, p6, p7, mask).
package androidx.compose.ui.text

class Q_2(
    val color: Long,
    val fontSize: Long,
    val fontWeight: Any?,
    val fontFamily: Any?,
    p5: Long,
    p6: Any?,
    p7: Int,
    val lineHeight: Long,
    mask: Int,
) : TextStyle() {
    companion object {
        @JvmStatic
        fun a(style: Q_2, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, p6: Long, p7: Any?, mask: Int) =
            Q_2(color, fontSize, fontWeight, fontFamily, letterSpacing, p7, 0, style.lineHeight, mask)
    }
}
