/*
 * Runs one exchange on call and reports back through shared refs. resultRef becomes true when
 * resp.h is 404 or 403, or when session.dispatchSseEvents returns true. attemptRef is reset to 0
 * once resp.d() passes.
 */
package cast

import h4.d
import h4.f
import h4.h
import h4.j_2
import h4.k
import java.io.IOException
import kotlin.jvm.internal.Ref

internal class HttpFetchCoroutine(
    private val call: j_2,
    private val resultRef: Ref.BooleanRef,
    private val attemptRef: Ref.IntRef,
    private val session: CastSessionClient,
) {
    suspend fun run() {
        val response = call.d()
        // use closes the response on every exit, including the early return and the thrown
        // IOException.
        response.use { resp ->
            if (resp.h == 404 || resp.h == 403) {
                resultRef.element = true
                return
            }
            // Any other resp.h that fails resp.d() throws here, so attemptRef keeps its value.
            if (!resp.d()) throw IOException("HTTP ${resp.h}")
            attemptRef.element = 0
            // The !! throws NullPointerException when resp.k is null.
            val body = resp.k!!
            if (session.dispatchSseEvents(body.f())) resultRef.element = true
        }
    }
}
