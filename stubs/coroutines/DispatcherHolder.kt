// Stands in for the R8-renamed kotlinx.coroutines Dispatchers holder (the shared default dispatcher).
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    val shared: CoroutineDispatcher get() = Dispatchers.Default
}
