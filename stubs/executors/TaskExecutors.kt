// Stand-in for the R8-renamed ArchTaskExecutor (androidx.arch.core, an AAR): its IO thread pool.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object TaskExecutors {
    val io: Executor = Executors.newFixedThreadPool(4) { runnable ->
        Thread(runnable, "arch_disk_io").apply { isDaemon = true }
    }
}
