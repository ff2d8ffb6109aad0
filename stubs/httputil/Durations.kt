// Stands in for OkHttp's internal duration check (R8-renamed httputil.Durations); hands on to okhttp3.internal.checkDuration.
package httputil

import java.util.concurrent.TimeUnit
import okhttp3.internal.checkDuration

object Durations {
    /** [seconds] as milliseconds, rejecting negative or overflowing values. */
    fun checked(name: String, seconds: Long): Int = checkDuration(name, seconds, TimeUnit.SECONDS)
}
