// Stands in for androidx-core's ResourcesCompat under its R8 name: a = getFont(context, fontResId).
package W0

import android.content.Context
import android.graphics.Typeface

object j_2 {
    @JvmStatic
    fun a(context: Context, id: Int): Typeface = context.resources.getFont(id)
}
