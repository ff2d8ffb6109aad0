// Stands in for an R8-merged static class: h = Modifier.clip (draws only), a = BackHandler(enabled,
// onBack, composer, changed, defaults), enabled defaulting to true when bit 1 of defaults is set;
// c = Key(nativeKeyCode) as the raw key value that m0.a_2 compares; s = Icons.Rounded.HighQuality;
// v = the sp unit of a size, packed; e = Modifier.border(width, color, shape) (draws only).
package a

import androidx.activity.compose.backHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

object a_2 {
    @JvmStatic
    fun c(keyCode: Int): Long = keyCode.toLong()

    @JvmStatic
    fun s(): i0.e_2 = i0.e_2("HighQuality")

    @JvmStatic
    fun h(modifier: Modifier, shape: Any?): V.p_2 = modifier as V.p_2

    @JvmStatic
    fun v(size: Int): Long = size.sp.packedValue

    @JvmStatic
    fun e(modifier: Modifier, width: Int, color: Long, shape: Any?): V.p_2 = modifier as V.p_2

    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        backHandler(composer, enabled || (defaults and 1) != 0, onBack)
}
