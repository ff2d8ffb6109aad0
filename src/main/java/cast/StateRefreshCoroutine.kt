/*
 * Makes a single call to session.createSessionWithRetry from a suspending run.
 */
package cast

private class StateRefreshCoroutine(private val session: CastSessionClient) {
    suspend fun run() {
        session.createSessionWithRetry()
    }
}
