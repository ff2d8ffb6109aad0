/*
 * Suspends while DispatchHelpers.dispatch runs for the host with a null second argument.
 */
package app.support

suspend fun suspendDispatch(host: DispatchHost) {
    DispatchHelpers.dispatch(host, null)
}
