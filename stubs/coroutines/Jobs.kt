// Stands in for the R8-renamed kotlinx.coroutines SupervisorJob factory; hands on to it.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object Jobs {
    fun supervisor(): CompletableJob = SupervisorJob()
}
