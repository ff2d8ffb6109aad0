// Stands in for navigation's navArgument under its R8 name: f(name, builder), the builder being an
// i_2 whose field a holds the type (c), default value (d) and nullability (b).
package x1

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument

object f_2 {
    @JvmStatic
    fun f(name: String, builder: (i_2) -> Any?): NamedNavArgument {
        val b = i_2()
        builder(b)
        return NamedNavArgument(name, NavArgument(b.a.c, b.a.b, b.a.d))
    }
}
