// Stands in for the R8-renamed kotlin CoroutineContext.plus; hands on to it.
package coroutinecontext

import kotlin.coroutines.CoroutineContext

object ContextElements {
    fun plus(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
