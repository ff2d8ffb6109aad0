// Stands in for tv-material3's IconKt under its R8 name: a = Icon (an Icon node).
package L1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object r_2 {
    @JvmStatic
    fun a(icon: i0.e_2, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        composer.emit("Icon", modifier ?: Modifier, description ?: icon.name)
    }
}
