// Stands in for the R8-renamed kotlinx.coroutines MainDispatcherLoader; hands on to Dispatchers.Main.
package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DispatcherLoader {
    val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
}
