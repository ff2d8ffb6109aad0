// Stands in for the R8-renamed androidx.arch.core ArchTaskExecutor I/O executor (an AAR): a pool
// of background threads for database queries.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object TaskExecutors {
    val io: Executor = Executors.newFixedThreadPool(4)
}
