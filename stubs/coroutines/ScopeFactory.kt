// Stands in for the R8-renamed kotlinx.coroutines CoroutineScope(context) factory; hands on to it.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
