// Stands in for navigation's NavBackStackEntry under its R8 name: c() = arguments, f = destination.
package x1

import android.os.Bundle
import androidx.navigation.NavDestination

class m_2(destination: NavDestination, arguments: Bundle?, host: Any?) :
    androidx.navigation.NavBackStackEntry(destination, arguments, host) {
    @JvmField
    val f: NavDestination = destination

    fun c(): Bundle? = arguments
}
